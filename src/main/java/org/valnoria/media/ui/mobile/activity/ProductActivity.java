/*
 * Shows one product screen by placing a ProductFragment, built from the bound language, item and
 * collection ids and the add-to-stack flag, into R.id.container. It hides the navigation menu
 * group, makes Up behave like Back and hands share events from the bus to the base class.
 */
package org.valnoria.media.ui.mobile.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.event.ShareItemEvent;
import org.valnoria.media.ui.mobile.fragment.ProductFragment;
import org.valnoria.media.util.Analytics;

import pocketbus.Bus;
import pocketbus.Subscribe;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class ProductActivity extends BaseActivity {
	public static final String EXTRA_LANGUAGE_ID = "EXTRA_LANGUAGE_ID";
	public static final String EXTRA_ITEM_ID = "EXTRA_ITEM_ID";
	public static final String EXTRA_COLLECTION_ID = "EXTRA_COLLECTION_ID";

	/**
	 * The -1 and false initializers remain after recreation, because extras are bound only on
	 * first creation; nothing in this class reads them after that.
	 */
	@BindExtra(EXTRA_LANGUAGE_ID)
	long languageId = -1;

	@BindExtra(EXTRA_ITEM_ID)
	long itemId = -1;

	@BindExtra(EXTRA_COLLECTION_ID)
	long collectionId = -1;

	@BindExtra("EXTRA_ADD_TO_STACK")
	boolean addToStack = false;

	@Inject
	Analytics analytics;

	@Inject
	Bus bus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Injector.get().inject(this);

		setSearchEnabled(false);

		// Analytics, extra binding and the fragment all happen only on first creation, since the
		// fragment manager restores the fragment afterwards.
		if (savedInstanceState == null) {
			analytics.postScreen("Product");
			PocketKnife.bindExtras(this);
			Fragment fragment = ProductFragment.newInstance(languageId, itemId, collectionId, addToStack);
			getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs each time the menu is prepared, so the nav group stays hidden whatever the base
		// class shows.
		menu.setGroupVisible(R.id.group_nav, false);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Subscribe
	public void onShareItemEvent(ShareItemEvent event) {
		super.shareItem(event);
	}
}
