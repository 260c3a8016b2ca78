package org.valnoria.mormonchannel.client.android;

import android.os.Bundle;

import org.valnoria.mormonchannel.client.android.player.StreamingService;
import org.valnoria.mormonchannel.client.android.util.DrillDownActivity;

/**
 * Programs is an extension of DrillDownActivity that handles
 * the minor differences in starting the activity
 */
public class Programs extends DrillDownActivity {
	/**
	 * Index 0 is the top tier, queried by language; each deeper tier is queried by the program ID
	 * picked in the tier above.
	 */
	private static String [] tierMethods = new String[] {
		"getProgramsByLanguageID", //1
		"getProgramsByProgramID", //2
		"getProgramsByProgramID", //3
		"getProgramsByProgramID", //4
		"getProgramsByProgramID", //5
		"getProgramsByProgramID", //6
		"getProgramsByProgramID", //7
		"getProgramsByProgramID"}; //8

	/**
	 * OnCreate sets the type, the actual calling of tiers, and the
	 * buttonID, then handles the rest in the base activity
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These fields must be set before super.onCreate, which reads them to build the activity.
		type=StreamingService.STREAM_TYPE_PROGRAMS;
		createTiers(savedInstanceState, tierMethods);
		buttonID = R.id.audio_button;
		super.onCreate(savedInstanceState);
	}
}
