/*
 * Video browsing screen built on the drill-down base: it marks its content as video streams,
 * supplies one data method name per tier, and selects the videos navigation button.
 */
package org.valnoria.mormonchannel.client.android;

import android.os.Bundle;

import org.valnoria.mormonchannel.client.android.player.StreamingService;
import org.valnoria.mormonchannel.client.android.util.DrillDownDynamicActivity;

public class Videos extends DrillDownDynamicActivity
{
	
	/**
	 * Seven tiers: the top tier loads through getVideosBase and the six deeper tiers through
	 * getVideos.
	 */
	private static String[] tierMethods = { "getVideosBase", "getVideos", "getVideos", "getVideos", "getVideos", "getVideos", "getVideos" };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // content type for videos
        type = StreamingService.STREAM_TYPE_VIDEO;

        // type, the tiers and buttonID are all set before super.onCreate, so they are in place
        // when the base class's onCreate runs.
        createTiers(savedInstanceState, tierMethods);
        
        buttonID = R.id.videos_button;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }
}
