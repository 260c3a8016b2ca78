/*
 * Shows one playlist, chosen by a long id read from the launching intent. onCreate binds that
 * extra, injects the dependencies, reports the screen to analytics and, only on first creation,
 * installs a PlayListFragment and pushes a location-stack layer. Handlers subscribed to the event
 * bus turn subtitle, download, selection, share and network events into calls on inherited
 * helpers.
 */
package org.valnoria.media.ui.mobile.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.event.DownloadItemEvent;
import org.valnoria.media.event.ItemSelectedEvent;
import org.valnoria.media.event.NetworkUnavailableEvent;
import org.valnoria.media.event.ShareItemEvent;
import org.valnoria.media.event.SubtitleChangedEvent;
import org.valnoria.media.ui.mobile.fragment.PlayListFragment;
import org.valnoria.media.util.Analytics;

import pocketbus.Subscribe;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class PlayListActivity extends BaseActivity
{
	/**
	 * Type: long
	 */
	public static final String EXTRA_PLAY_LIST_ID = "EXTRA_PLAY_LIST_ID";

	@Inject Analytics analytics;

	@SuppressWarnings("unused")
	@BindExtra(EXTRA_PLAY_LIST_ID)
	long playlistId;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Extras are bound before the fragment is built from playlistId; binding throws
		// IllegalStateException if the launching intent lacks the id.
		PocketKnife.bindExtras(this);
		Injector.get().inject(this);

		analytics.postScreen("Playlist");

		// On recreation the fragment manager restores the existing fragment, so skipping this
		// block avoids both a duplicate fragment and a second stack push.
		if (savedInstanceState == null)
		{
			FragmentManager fragmentManager = getSupportFragmentManager();
			fragmentManager.beginTransaction().replace(R.id.container,
					PlayListFragment.newInstance(playlistId, addToStack)).commit();

			pushNextLayer(stackLayer, addToStack);
		}
	}

	@Override public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled;
		switch(item.getItemId())
		{
			case android.R.id.home:
				// Home pops the fragment back stack if there is anything to pop, and otherwise
				// finishes the activity; stackManager.pop() runs in both cases.
				if (!getSupportFragmentManager().popBackStackImmediate())
					finish();
				stackManager.pop();
				handled = true;
				break;
			default:
				handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Subscribe
	public void onSubtitleChange(SubtitleChangedEvent event)
	{
		ActionBar actionBar = getSupportActionBar();
		// With no action bar, the subtitle event is ignored.
		if (actionBar != null)
			actionBar.setSubtitle(event.getSubtitle());
	}

	@Subscribe
	public void onDownloadMediaEvent(DownloadItemEvent event)
	{
		downloadItem(event.getLanguageId(), event.getItemId());
	}

	@Subscribe
	public void onItemSelectedEvent(ItemSelectedEvent event)
	{
		ItemQuery itemQuery = event.getItemQuery();
		startItemActivity(itemQuery.getType(),
				itemQuery.getLanguageId(),
				itemQuery.getId(),
				itemQuery.getCollectionId());
	}

	@Subscribe
	public void onShareMediaEvent(ShareItemEvent event)
	{
		shareItem(event);
	}

	@Override @Subscribe
	public void onNetworkUnavailableEvent(NetworkUnavailableEvent networkUnavailableEvent)
	{
		super.onNetworkUnavailableEvent(networkUnavailableEvent);
	}
}
