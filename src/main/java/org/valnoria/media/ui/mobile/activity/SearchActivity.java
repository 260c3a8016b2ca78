/*
 * Shows search results for a query taken from the launching intent, and turns bus events from
 * those results into inherited navigation, download and share actions. onCreate injects
 * dependencies and records the screen view. On first creation it either shows a SearchFragment for
 * the query or finishes when the query is missing or empty. The @Subscribe methods are reached
 * through SearchActivitySubscriptionRegistration.
 */
package org.valnoria.media.ui.mobile.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.event.DownloadItemEvent;
import org.valnoria.media.event.ItemSelectedEvent;
import org.valnoria.media.event.MediaItemPopupItemSelectedEvent;
import org.valnoria.media.event.NetworkUnavailableEvent;
import org.valnoria.media.event.ShareItemEvent;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.ui.mobile.fragment.SearchFragment;
import org.valnoria.media.util.Analytics;

import pocketbus.Bus;
import pocketbus.Subscribe;

public class SearchActivity extends BaseActivity {

  @Inject Prefs prefs;
  @Inject Bus bus;
  @Inject Analytics analytics;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before analytics is used on the next lines, since those fields are only set by
    // injection.
    Injector.get().inject(this);

    analytics.postScreen("Search");

    setSearchEnabled(false);

    // A non-null bundle means the activity is being re-created. The fragment manager then restores
    // the existing fragment, so no new fragment is added and the search event is not posted again.
    if (savedInstanceState == null) {
      String query = getIntent().getStringExtra("query");
      // Example: a null or empty query such as "" skips the fragment and closes the activity at
      // once, so no empty search is run or logged.
      if (query != null && !query.isEmpty()) {
        Fragment fragment = SearchFragment.newInstance(query);
        analytics.postSearchEvent(query);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
      } else {
        finish();
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    switch (item.getItemId()) {

      case android.R.id.home:
        // Up first pops one fragment back-stack entry. Only when nothing is left to pop does it
        // finish the activity.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
          finish();
        }
        handled = true;
        break;

      default:
        handled = super.onOptionsItemSelected(item);
    }

    return handled;
  }

  @Override
  public void onBackPressed() {
    superBackPressed();
  }

  @Subscribe
  public void onItemSelectedEvent(ItemSelectedEvent itemSelectedEvent) {
    ItemQuery itemQuery = itemSelectedEvent.getItemQuery();
    // Passes the type, language, id and collection id of the selected query on to the inherited
    // item launcher.
    startItemActivity(itemQuery.getType(), itemQuery.getLanguageId(), itemQuery.getId(), itemQuery.getCollectionId());
  }

  @Subscribe
  public void onDownloadMediaEvent(DownloadItemEvent event) {
    downloadItem(event.getLanguageId(), event.getItemId());
  }

  @Subscribe
  public void onShareMediaEvent(ShareItemEvent shareItemEvent) {
    shareItem(shareItemEvent);
  }

  @Override
  @Subscribe
  public void onNetworkUnavailableEvent(NetworkUnavailableEvent networkUnavailableEvent) {
    // Overridden only to add @Subscribe here, so the subclass registration can call it. The
    // behavior is still the BaseActivity one.
    super.onNetworkUnavailableEvent(networkUnavailableEvent);
  }

  @Subscribe
  public void onMediaItemPopupItemSelectedEvent(MediaItemPopupItemSelectedEvent event) {
    internalIntents.startPlayListSelectionActivity(this, event.getMediaId(), event.getLanguageId(), -1L, false);
  }
}
