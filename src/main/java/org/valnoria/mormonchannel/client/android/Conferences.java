/*
 * Conference audio browser. It sets the stream type and three tier method names before calling
 * super.onCreate, so they are already in place when the base class's onCreate runs.
 */
package org.valnoria.mormonchannel.client.android;

import android.os.Bundle;

import org.valnoria.mormonchannel.client.android.player.StreamingService;
import org.valnoria.mormonchannel.client.android.util.DrillDownActivity;

public class Conferences extends DrillDownActivity
{
    /**
     * Ordered from the outermost tier to the innermost: conferences, then sessions, then talks.
     */
    private static String[] tierMethods =
    {
        "getConferences",
        "getSessions",
        "getTalks"
    };
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        type = StreamingService.STREAM_TYPE_CONFERENCES;
        createTiers(savedInstanceState, tierMethods);
        buttonID = R.id.audio_button;
        super.onCreate(savedInstanceState);
    }
}
