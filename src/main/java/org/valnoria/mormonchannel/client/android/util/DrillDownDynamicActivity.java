/*
 * Variant of the drill-down screen for video listings. A Video item plays full screen, and any
 * other item is treated as a VideoCategory whose child level opens in a new instance of this class
 * with its rateVideos flag.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Playable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Video;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.VideoCategory;

public class DrillDownDynamicActivity extends DrillDownActivity {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Displayable item = (Displayable) parent.getItemAtPosition(position);
		
		//Intent pass for new activity
		String title = item.getTitle();
		String tierTitle = getIntent().getStringExtra("tierTitle");
		if (tierTitle != null) { title = tierTitle + " - " + title; }
		if (item instanceof Video) {
			playFullScreenVideo((Playable)item);
		} else {			
			String tierID = Integer.toString(item.getID());
			Intent intent = new Intent(this, this.getClass());
			intent.putExtra("tierLevel", curTier + 1);
			intent.putExtra("tierParent", tierID);
			intent.putExtra("tierTitle", title);
			// Because of this cast, every non-Video item in these lists must be a VideoCategory,
			// or a ClassCastException is thrown.
			intent.putExtra("rateVideos", ((VideoCategory) item).isRateVideos());
			// Started without asking for a result, unlike the base class, which uses
			// startActivityForResult.
			startActivity(intent);
		}
	}
}
