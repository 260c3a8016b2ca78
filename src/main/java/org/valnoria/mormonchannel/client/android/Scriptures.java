/*
 * Scripture-audio drill-down screen: it sets the scriptures stream type, builds three tiers from
 * the named service methods, and picks the audio navigation button, all before the parent's
 * `onCreate` runs.
 */
package org.valnoria.mormonchannel.client.android;

import android.os.Bundle;

import org.valnoria.mormonchannel.client.android.player.StreamingService;
import org.valnoria.mormonchannel.client.android.util.DrillDownActivity;

public class Scriptures extends DrillDownActivity
{
  private static String[] tierMethods = { "getScriptures", "getBooks", "getChapters" };
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    type = StreamingService.STREAM_TYPE_SCRIPTURES;
    
    createTiers(savedInstanceState, tierMethods);

    buttonID = R.id.audio_button;
    super.onCreate(savedInstanceState);
  }
}
