/*
 * Shows one collection in a single fragment container and turns bus events from its fragments into
 * actions of the base activity. onCreate must bind intent extras and inject dependencies before it
 * reads collectionType or analytics. On first creation it then picks a fragment by collection type
 * and records a layer on the location stack. Each home press pops that stack once, keeping it in
 * step with navigation.
 */
package org.valnoria.media.ui.mobile.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.event.DownloadItemEvent;
import org.valnoria.media.event.ItemSelectedEvent;
import org.valnoria.media.event.MediaItemPopupItemSelectedEvent;
import org.valnoria.media.event.NetworkUnavailableEvent;
import org.valnoria.media.event.ShareItemEvent;
import org.valnoria.media.event.SubtitleChangedEvent;
import org.valnoria.media.ui.mobile.fragment.EventListFragment;
import org.valnoria.media.ui.mobile.fragment.MediaFragment;
import org.valnoria.media.ui.mobile.fragment.ProductListFragment;
import org.valnoria.media.util.Analytics;

import pocketbus.Subscribe;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class MediaActivity extends BaseActivity {

	public static final String EXTRA_COLLECTION_ID = "EXTRA_COLLECTION_ID";
	public static final String EXTRA_COLLECTION_TYPE = "EXTRA_COLLECTION_TYPE";

	@BindExtra(EXTRA_COLLECTION_ID)
	long collectionId;
	@BindExtra(EXTRA_COLLECTION_TYPE)
	CollectionType collectionType;

	@Inject
	Analytics analytics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding must come before the fragment is chosen: it fills collectionId and
		// collectionType, and throws if either extra is missing.
		PocketKnife.bindExtras(this);
		Injector.get().inject(this);
		analytics.postScreen("Items");

		// Only on first creation. When the activity is recreated from saved state, the fragment
		// manager restores the fragment already in the container, and the stack layer is not
		// pushed a second time.
		if (savedInstanceState == null) {
			Fragment fragment;
			// EVENT and PRODUCT get their own list fragments and every other type falls to
			// MediaFragment. A null collectionType would throw NullPointerException at this
			// switch.
			switch (collectionType) {
				case EVENT:
					fragment = EventListFragment.newInstance(collectionId, collectionType, addToStack);
					break;
				case PRODUCT:
					fragment = ProductListFragment.newInstance(collectionId, collectionType, addToStack);
					break;
				default:
					fragment = MediaFragment.newInstance(collectionId, collectionType, addToStack);
					break;
			}
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container, fragment)
					.commit();

			pushNextLayer(stackLayer, addToStack);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean res;

		// Up pops the activity's own fragment back stack first and finishes the activity only when
		// that stack is empty. Either way, one location-stack entry is popped and the press is
		// consumed.
		if (item.getItemId() == android.R.id.home) {
			if (!getSupportFragmentManager().popBackStackImmediate()) {
				finish();
			}
			stackManager.pop();
			res = true;
		} else {
			res = super.onOptionsItemSelected(item);
		}

		return res;
	}

	@Subscribe
	public void onSubtitleChange(SubtitleChangedEvent event) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setSubtitle(event.getSubtitle());
		}
	}

	@Subscribe
	public void onDownloadMediaEvent(DownloadItemEvent event) {
		downloadItem(event.getLanguageId(), event.getItemId());
	}

	@Subscribe
	public void onItemSelectedEvent(ItemSelectedEvent event) {
		ItemQuery itemQuery = event.getItemQuery();
		startItemActivity(itemQuery.getType(), itemQuery.getLanguageId(), itemQuery.getId(), itemQuery.getCollectionId());
	}

	@Subscribe
	public void onShareMediaEvent(ShareItemEvent event) {
		shareItem(event);
	}

	@Override
	@Subscribe
	public void onNetworkUnavailableEvent(NetworkUnavailableEvent networkUnavailableEvent) {
		super.onNetworkUnavailableEvent(networkUnavailableEvent);
	}

	@Subscribe
	public void onMediaItemPopupItemSelectedEvent(MediaItemPopupItemSelectedEvent event) {
		internalIntents.startPlayListSelectionActivity(this, event.getMediaId(), event.getLanguageId(), -1L, false);
	}
}
