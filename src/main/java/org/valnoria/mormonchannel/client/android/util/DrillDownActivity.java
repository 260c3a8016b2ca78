/*
 * Shows one level of a drill-down list. Each level is a DrillDownTier whose reflective method is
 * called with the parent's id to fetch a Response, and the list items come from that response.
 * onCreate reads the level and parent id from the launching Intent and calls activateTierNView.
 * That method either reuses a Response retained across a configuration change or loads one on a
 * background task behind a progress dialog. Tapping a Playable hands the current tier's response
 * to the player, and tapping any other item opens the same activity class one level deeper.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.valnoria.mormonchannel.client.android.R;
import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.mcws.adapter.DrillDownAdapter;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Playable;
import org.valnoria.mormonchannel.client.android.player.StreamingService;

public class DrillDownActivity extends CommonActivity implements AdapterView.OnItemClickListener
 {
	protected int type = StreamingService.STREAM_TYPE_CONFERENCES;
	protected String parentTier;
	protected int curTier;
	/**
	 * Indexed by tier level. It must be filled by createTiers before onCreate reaches
	 * activateTierNView, because tiers.get is called there without a null check.
	 */
	protected List<DrillDownTier> tiers = null;
	protected int buttonID = R.id.radio_button;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setLayout(R.layout.drill_down_view, buttonID);
		
		GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0xFF000000, 0xFF444444 });
		TierListView tierView = (TierListView) findViewById(R.id.content_list);
		tierView.setBackgroundDrawable(grad);
		
		parentTier = getIntent().getStringExtra("tierParent");
		if (parentTier == null) {
			// A top-level screen has no parent id, so the preferred language value is passed to
			// the first tier's method instead.
			parentTier = String.valueOf(this.prefLanguage);
		}
		// Level 0 is the first screen, and each child screen is launched with one more.
		curTier = getIntent().getIntExtra("tierLevel", 0);
		
		activateTierNView(parentTier, curTier);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		setNavigationButtonSelection(buttonID);
	}
	
	protected void createTiers(Bundle savedInstanceState, String[] tierMethods) {
		tiers = new ArrayList<DrillDownTier>();
		for (String curMethod : tierMethods) {
			DrillDownTier tier = new DrillDownTier(); 
			tier.setMethodString(curMethod);
			tiers.add(tier);
		}
	}
	
	@Override
	public Response onRetainNonConfigurationInstance() {
		// This is null if the background load has not finished, and activateTierNView then treats
		// it as no retained data and loads again.
		DrillDownTier tier = tiers.get(this.curTier);
		return tier.getResponse(); 
	}

	private void activateTierNView (String tierParent, int tierIndex) {
		this.curTier = tierIndex;
		this.parentTier = tierParent;
		// Non-null only after a configuration change, when it holds the Response from
		// onRetainNonConfigurationInstance, which saves a second fetch.
		Object data = getLastNonConfigurationInstance(); 
		final DrillDownTier tier = tiers.get(curTier);
		final TierListView tierView = (TierListView) findViewById(R.id.content_list);
		if (data == null) {
			
			final ProgressDialog dialog = ProgressDialog.show(DrillDownActivity.this, "", 
                    "Loading...", false);
			AsyncTask<String, Integer, Response> task = new AsyncTask<String, Integer, Response>() {
				@Override 
				protected Response doInBackground(String... params) {
					Response returnResponse = null;
					try {
						// Calls the tier's method on cmds with the parent id as its single
						// argument.
						returnResponse = (Response)tier.getMethod().invoke(cmds, params[0]);
					} catch (IllegalArgumentException e) {
						Log.e("Error in Drill Down Activity", e.getMessage(), e);
					} catch (IllegalAccessException e) {
						Log.e("Error in Drill Down Activity", e.getMessage(), e);
					} catch (InvocationTargetException e) {
						Log.e("Error in Drill Down Activity", e.getMessage(), e);
					} 
					// A reflection failure is logged and yields null, which onPostExecute shows as
					// an empty list.
					return returnResponse;
				}
				@Override 
				protected void onPostExecute(Response response) {
					tier.setResponse(response);
					List<? extends Displayable> items;
					if (response == null ) {
						items = new ArrayList<Displayable>();
					} else {
						items = response.getList();
					}
					tierView.setAdapter(new DrillDownAdapter(DrillDownActivity.this, items, false));
					try {
                        // The dismissal is guarded and wrapped because the dialog may no longer be
                        // showing when the task finishes.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
					} catch(Exception e) {
						Log.e(toString(), e.getMessage(), e);
					}
					// The click listener is attached only after the tier's response is stored;
					// onItemSelected reads that response for playables.
					tierView.setOnItemClickListener(DrillDownActivity.this);
				}
			};
			task.execute(tierParent);
		} else {
			tier.setResponse((Response)data);
			List<? extends Displayable> items = tier.getResponse().getList();
			tierView.setAdapter(new DrillDownAdapter(this, items, false)); 
			tierView.setOnItemClickListener(this);
		}
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Displayable item = (Displayable) parent.getItemAtPosition(position);
		onItemSelected(item, position);
	}
	
	public void onItemSelected(Displayable item, int position) {
		//Intent pass for new activity
		String title = item.getTitle();
		String tierTitle = getIntent().getStringExtra("tierTitle");
		if (item instanceof Playable) {
			Playable playable = (Playable) item;
			playable.startPlayerActivity(this, position, tierTitle, tiers.get(curTier).response);
		} else {
			// Builds a breadcrumb title: a parent titled "Talks" and an item titled "Faith" give
			// "Talks - Faith".
			if (tierTitle != null) { title = tierTitle + " - " + title; }
			String tierID = Integer.toString(item.getID());
			Intent intent = new Intent(this, this.getClass());
	    	intent.putExtra("tierLevel", curTier + 1);
	    	intent.putExtra("tierParent", tierID);
	    	intent.putExtra("tierTitle", title);
	    	// The new instance gets level curTier + 1 and the tapped item's id as its parent, so
	    	// it calls the next tier's method with that id.
	    	startActivityForResult(intent, COMMON_ACTIVITY_REQUEST_CODE);
		}
	}
 
	public class ErrorItem implements Displayable {
		private static final long serialVersionUID = 7337516675416530912L;

		@Override
		public String getTitle() { 
			return "Error Retrieving items";
		}
		
		@Override
		public String getDescription() { return ""; }

		@Override
		public boolean hasImage() { return false; }

		@Override
		public String getImage() { return null; }

		@Override
		public int getID() { return -1; }
		
		@Override
		public Displayable.LayoutDirection getLayoutDirection() { return Displayable.LayoutDirection.LAYOUT_TEXT_RIGHT_OF_IMAGE; }
	}
}
