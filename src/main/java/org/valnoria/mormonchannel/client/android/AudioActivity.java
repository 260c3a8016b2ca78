/*
 * Top-level audio menu. It builds a fixed list of four menu items, each tagged with a category
 * constant, and opens the matching drill-down activity when one is tapped. The navigation button
 * is highlighted in onCreate and again in onResume, so it stays selected after returning from a
 * child activity.
 */
package org.valnoria.mormonchannel.client.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.adapter.MenuItem;
import org.valnoria.mormonchannel.client.android.mcws.adapter.MenuItemAdapter;
import org.valnoria.mormonchannel.client.android.player.StreamingServiceConnection;
import org.valnoria.mormonchannel.client.android.util.CommonActivity;

public class AudioActivity extends CommonActivity
{
    /**
     * Category ids handed to MenuItem. The click handler matches them against the item id the
     * ListView reports, so they must stay distinct.
     */
    private static final int CONFERENCE = 10;
    private static final int MAGAZINES = 20;
    private static final int PROGRAMS = 30;
    private static final int SCRIPTURES = 40;
    protected StreamingServiceConnection ssConn;
    /**
     * Navigation button to highlight. Subclasses or callers can change it before onCreate runs.
     */
    protected int buttonID = R.id.audio_button;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.audio);

        createNavigationButtons();
        setNavigationButtonSelection(buttonID);

        populateListView();
    }

    void populateListView()
    {
        List<MenuItem> items = new ArrayList<MenuItem>();
        items.add(new MenuItem(CONFERENCE, R.drawable.conference_thumbnail, R.string.conference));
        items.add(new MenuItem(MAGAZINES, R.drawable.magazine_thumbnail, R.string.magazines));
        items.add(new MenuItem(PROGRAMS, R.drawable.programs_thumbnail, R.string.programs));
        items.add(new MenuItem(SCRIPTURES, R.drawable.scriptures_thumbnail, R.string.scriptures));
        
        MenuItemAdapter adapter = new MenuItemAdapter(items, this);
        ListView audioOptionsList = (ListView)findViewById(R.id.audio_options_list);
        audioOptionsList.setAdapter(adapter);
        audioOptionsList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position,
					long itemId)
			{
				Intent continueIntent = null;
				// Dispatches on the item id, not the row position. Reordering the list keeps the
				// mapping as long as the adapter reports each MenuItem's category constant; for
				// example, id 20 opens Magazines.
				switch((int)itemId)
				{
				case CONFERENCE:
					continueIntent = new Intent(AudioActivity.this, Conferences.class);
					break;
				case MAGAZINES:
					continueIntent = new Intent(AudioActivity.this, Magazines.class);
					break;
				case PROGRAMS:
					continueIntent = new Intent(AudioActivity.this, Programs.class);
					break;
				case SCRIPTURES:
					continueIntent = new Intent(AudioActivity.this, Scriptures.class);
					break;
				// Unknown ids return without starting anything, so a null intent never reaches
				// startActivityForResult.
				default:        
			        return;
				}
				// Started for a result with the request code shared through CommonActivity.
				startActivityForResult(continueIntent,COMMON_ACTIVITY_REQUEST_CODE);
			}
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        
        // Re-applied on resume because another screen may have changed the highlighted button.
        setNavigationButtonSelection(buttonID);
    }
}
