/*
 * Lets the user choose a destination playlist, then stores either one item or every entry of
 * another playlist into it. The launching extras fix the mode: isAddingPlaylist chooses between
 * copying the entries of playListId and adding itemId in languageId. A PlayListSelectedEvent from
 * the bus supplies the chosen playlist, the write is handed to longAsyncUtil, and the screen
 * closes at once.
 */
package org.valnoria.media.ui.mobile.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMap;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMapManager;
import org.valnoria.media.event.PlayListSelectedEvent;
import org.valnoria.media.ui.mobile.fragment.PlayListCollectionFragment;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.StringUtil;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Subscribe;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class PlayListSelectionActivity extends BaseActivity {
	public static final String EXTRA_PLAYLIST_ID = "EXTRA_PLAYLIST_ID";
	public static final String EXTRA_ITEM_ID = "EXTRA_ITEM_ID";
	public static final String EXTRA_ITEM_LANGUAGE = "EXTRA_ITEM_LANGUAGE";
	public static final String EXTRA_ADDING_PLAYLIST = "EXTRA_ADDING_PLAYLIST";

	@Inject
	PlayListItemMapManager mapManager;

	@Inject
	AsyncUtil<Long> longAsyncUtil;

	@Inject
	Analytics analytics;

	@BindExtra(EXTRA_PLAYLIST_ID)
	long playListId;

	@BindExtra(EXTRA_ITEM_ID)
	long itemId;

	@BindExtra(EXTRA_ADDING_PLAYLIST)
	boolean isAddingPlaylist;

	@BindExtra(EXTRA_ITEM_LANGUAGE)
	long languageId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Injector.get().inject(this);

		// Posted on every creation, recreation included.
		analytics.postScreen("Playlist");

		// Extras are bound on every creation, but the fragment is added only on the first. After
		// recreation the fragment manager restores the existing fragment, and replacing it here
		// would throw away its restored state.
		PocketKnife.bindExtras(this);
		if (savedInstanceState == null) {
			FragmentManager fm = getSupportFragmentManager();
			fm.beginTransaction().replace(R.id.container, PlayListCollectionFragment.newInstance()).commit();
		}

		setTitle(R.string.playlist_add_to_playlist);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		if (item.getItemId() == android.R.id.home) {
			FragmentManager fm = getSupportFragmentManager();

			// popBackStackImmediate returns false when nothing was popped, so Up removes one
			// pushed fragment if there is one and finishes the activity only when the back stack
			// is empty.
			if(!fm.popBackStackImmediate()) {
				finish();
			}

			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	public void onBackPressed() {
		superBackPressed();
	}

	@Subscribe
	public void onPlayListSelectedEvent(PlayListSelectedEvent event) {
		// The selected playlist id is passed as the task's single parameter and read back as
		// params[0]; the other values are read from the activity's fields when doInBackground
		// runs.
		longAsyncUtil.executeAsync(new AsyncTask<Long, Void, Void>() {
			@Override
			protected Void doInBackground(Long[] params) {
				if (isAddingPlaylist) {
					addPlayListToPlayList(playListId, params[0]);
				} else {
					addItemToPlayList(itemId, languageId, params[0]);
				}
				return null;
			}
		}, event.getPlayListId());

		// Called right after handing off the task, without waiting for the save to finish.
		onBackPressed();
	}

	private void addItemToPlayList(long itemId, long languageId, long playListId) {
		final PlayListItemMap map = new PlayListItemMap();
		map.setItemId(itemId);
		map.setItemLanguage(languageId);
		map.setPlaylistId(playListId);
		mapManager.save(map);

		analytics.postItemAddedToPlaylist(itemId, languageId);
	}

	private void addPlayListToPlayList(long sourcePlayListId, long destPlayListId) {
		// Every row whose playlist_id equals the source is copied: its id is set to 0L and its
		// playlist to the destination before saving, so a source with three entries yields three
		// saves and an empty source saves nothing.
		final List<PlayListItemMap> sourceList = mapManager.findAllBySelection("playlist_id=?", StringUtil.getQueryArgs(sourcePlayListId));
		for (final PlayListItemMap map : sourceList) {
			map.setId(0L);
			map.setPlaylistId(destPlayListId);
			mapManager.save(map);

			// Posts once per copied entry, with the activity's own itemId and languageId.
			analytics.postItemAddedToPlaylist(itemId, languageId);
		}
	}
}
