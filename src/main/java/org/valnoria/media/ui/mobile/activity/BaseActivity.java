/*
 * Manages each screen's place on the location stack across its lifecycle. onCreate sets stackLayer
 * to one above the current top, and a subclass then records savedLayer through pushNextLayer or
 * pushSavedLayer. onResume pops every entry at or above savedLayer, and savedLayer survives
 * recreation through the saved-state bundle. Back and Up pop the screen's own entry when
 * addToStack is set. The bus is registered in onStart and unregistered in onStop, so @Subscribe
 * handlers only fire while the screen is started. onResume also checks for an app update and shows
 * at most one update dialog.
 */
package org.valnoria.media.ui.mobile.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import javax.inject.Inject;

import org.valnoria.media.ExternalIntents;
import org.valnoria.media.InternalIntents;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.domain.udata.locationstack.LocationStack;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.event.CatalogUpdateAvailableEvent;
import org.valnoria.media.event.NetworkUnavailableEvent;
import org.valnoria.media.event.ShareFeatureEvent;
import org.valnoria.media.event.ShareItemEvent;
import org.valnoria.media.event.ToolbarColorChangeEvent;
import org.valnoria.media.manager.MADownloadManager;
import org.valnoria.media.menu.CommonMenu;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.task.PlayMediaTask;
import org.valnoria.media.ui.mobile.dialog.CellDataWarningDialogFragment;
import org.valnoria.media.ui.mobile.dialog.NetworkUnavailableDialogFragment;
import org.valnoria.media.ui.mobile.dialog.UpdateAvailableDialogFragment;
import org.valnoria.media.util.UpdateUtil;
import org.valnoria.mobile.media.cast.LdsCast;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;
import pocketbus.Subscribe;
import pocketknife.BindExtra;
import pocketknife.NotRequired;

/**
 * Base of the phone screens: a toolbar over a fragment container, the common menu (search,
 * history, downloads, settings, feedback), the bus registration while started, and the actions
 * that the screens share: opening an item by its type, downloading, sharing, the no-network
 * dialog and the place of the screen on the location stack.
 */
public class BaseActivity extends AppCompatActivity {

    public static final String EXTRA_ADD_TO_STACK = "EXTRA_ADD_TO_STACK";
    /**
     * Bundle key under which savedLayer is kept across recreation.
     */
    private static final String SAVE_SAVED_LAYER = "SAVE_SAVED_LAYER";
    /**
     * Fragment tags let the code find a dialog that is already showing and avoid adding a second
     * one.
     */
    private static final String DIALOG_TAG_NETWORK = "NetworkUnavailableDialog";
    private static final String DIALOG_TAG_UPDATE = "UpdateAvailableDialog";

    @Inject InternalIntents internalIntents;
    @Inject ExternalIntents externalIntents;
    @Inject Bus bus;
    @Inject MADownloadManager maDownloadManager;
    @Inject LdsCast ldsCast;
    @Inject Prefs prefs;
    @Inject AsyncUtil<Void> voidAsyncUtil;
    @Inject CommonMenu commonMenu;
    @Inject UpdateUtil updateUtil;
    @Inject LdsNetworkUtil networkUtil;
    @Inject LocationStackManager stackManager;

    /** The layer the screen's content takes on the location stack (one above the top at start). */
    protected int stackLayer;
    /** Whether the screen's content is put on the location stack. */
    @BindExtra(EXTRA_ADD_TO_STACK) @NotRequired
    protected boolean addToStack = true;
    /** Layers from this one up belong to screens above this one; they are dropped on resume. */
    private int savedLayer = -1;
    /**
     * Read by onCreateOptionsMenu to show or hide the search item; it changes only through
     * setSearchEnabled.
     */
    private boolean searchEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.get().inject(this);
        setContentView(R.layout.activity_base);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // A missing extra counts as true. This assignment replaces whatever value the field held
        // before.
        addToStack = getIntent().getBooleanExtra(EXTRA_ADD_TO_STACK, true);
        if (savedInstanceState != null) {
            // Restoring savedLayer lets a recreated screen still trim the layers above it on its
            // next resume. The value -1 means no trimming.
            savedLayer = savedInstanceState.getInt(SAVE_SAVED_LAYER, -1);
        }
        LocationStack top = stackManager.peek();
        // An empty stack gives layer 0. With the top at layer 2, this screen's layer is 3. The
        // layer value is narrowed to int here.
        stackLayer = top == null ? 0 : (int) top.getLayer() + 1;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Must pair with the unregister in onStop; events posted while the screen is stopped are
        // not delivered to it.
        bus.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a screen above: its layers are dropped.
        if (savedLayer >= 0) {
            LocationStack top = stackManager.peek();
            // Pops from the top until it meets an entry below savedLayer or the stack is empty.
            // Example: layers 0 to 5 with savedLayer 4 leaves layers 0 to 3.
            while (top != null && top.getLayer() >= savedLayer) {
                stackManager.pop();
                top = stackManager.peek();
            }
        }

        updateUtil.checkForUpdate();
        // The tag lookup keeps a resume that happens while the dialog is still open from stacking
        // a second copy. The flag is set before the dialog is shown.
        if (updateUtil.isNewerVersionAvailable() && getSupportFragmentManager().findFragmentByTag(DIALOG_TAG_UPDATE) == null) {
            updateUtil.setCheckedForUpdate(true);
            UpdateAvailableDialogFragment.newInstance().show(getSupportFragmentManager(), DIALOG_TAG_UPDATE);
        }
    }

    @Override
    protected void onStop() {
        // Unregisters before super.onStop, so no handler runs once the screen has begun stopping.
        bus.unregister(this);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only savedLayer is saved. stackLayer and addToStack are worked out again in onCreate.
        outState.putInt(SAVE_SAVED_LAYER, savedLayer);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // Hidden rather than removed, so the menu layout stays the same. setSearchEnabled rebuilds
        // the menu for a change to take effect.
        searchItem.setVisible(searchEnabled);
        SearchView searchView = (SearchView) searchItem.getActionView();
        if (searchView != null) {
            // Suggestions come from the searchable configuration of the search screen.
            SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(this, SearchActivity.class)));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    startSearch(query);
                    // Returning true tells the SearchView that the query was handled here, so the
                    // view does not launch a search of its own.
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Returning false leaves typing to the SearchView's default behaviour, such as
                    // its suggestions.
                    return false;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves exactly like Back, including the pop from the location stack.
            onBackPressed();
            return true;
        }
        // The shared menu gets first choice. Only when it does not handle the item does the
        // framework default run.
        return commonMenu.onOptionsItemSelected(this, item) || super.onOptionsItemSelected(item);
    }

    /**
     * Back leaves the screen's layer on the location stack.
     */
    @Override
    public void onBackPressed() {
        // The pop happens only when the screen put content on the stack. Subclasses that must skip
        // it call superBackPressed instead.
        if (addToStack) {
            stackManager.pop();
        }
        super.onBackPressed();
    }

    /** Back without touching the location stack. */
    protected void superBackPressed() {
        super.onBackPressed();
    }

    protected void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
        // Forces onCreateOptionsMenu to run again, so the new visibility applies.
        supportInvalidateOptionsMenu();
    }

    protected void startSearch(String query) {
        Intent intent = new Intent(this, SearchActivity.class);
        // SearchActivity reads the text under the key "query".
        intent.putExtra("query", query);
        startActivity(intent);
    }

    /** The screen sits at the given layer: layers from it up are dropped when it comes back. */
    protected void pushSavedLayer(int layer) {
        savedLayer = layer;
    }

    /** The screen's content takes the given layer when added to the stack. */
    protected void pushNextLayer(int layer, boolean addToStack) {
        // If content is added, layers from the one above it are dropped on resume:
        // pushNextLayer(3, true) gives savedLayer 4, so layer 3 stays. Without adding,
        // pushNextLayer(3, false) gives 3, so everything from layer 3 up is dropped.
        savedLayer = addToStack ? layer + 1 : layer;
    }

    /**
     * Opens the screen for an item of the given type: audio plays and shows the player, the
     * others open their own screen.
     */
    public void startItemActivity(ItemType type, long languageId, long itemId, long collectionId) {
        Class<? extends Activity> screen;
        switch (type) {
            case AUDIO:
            case AUDIO_LIVE_STREAM:
                // A live stream passes -1 instead of its collection id. Audio returns here and
                // never reaches the intent built below.
                voidAsyncUtil.executeAsync(new PlayMediaTask(this, itemId, type == ItemType.AUDIO_LIVE_STREAM ? -1 : collectionId, languageId, false, false), new Void[]{null, null});
                internalIntents.startAudioPlayerActivity(this, true);
                return;
            case VIDEO:
            case VIDEO_LIVE_STREAM:
                screen = VideoActivity.class;
                break;
            case TEXT:
                screen = ArticleActivity.class;
                break;
            case IMAGE:
                screen = ImageViewerActivity.class;
                break;
            case EVENT:
                screen = EventActivity.class;
                break;
            case PRODUCT:
                screen = ProductActivity.class;
                break;
            // Any type not listed does nothing and starts no screen.
            default:
                return;
        }
        Intent intent = new Intent(this, screen);
        intent.putExtra("EXTRA_ITEM_ID", itemId);
        intent.putExtra("EXTRA_LANGUAGE_ID", languageId);
        intent.putExtra("EXTRA_COLLECTION_ID", collectionId);
        // Every screen opened this way is marked to put its content on the stack.
        intent.putExtra(EXTRA_ADD_TO_STACK, true);
        startActivity(intent);
    }

    /**
     * Downloads an item; without Wi-Fi it asks first when the user wants a warning, and with no
     * network at all it says so.
     */
    public void downloadItem(final long languageId, final long itemId) {
        // The first check is made with false and the second with true. The second runs only after
        // the first fails, so the warning and the final download apply only when the true check
        // alone succeeds. The download call's last argument mirrors which check passed.
        if (networkUtil.isConnected(false)) {
            maDownloadManager.downloadItem(languageId, itemId, false);
        } else if (!networkUtil.isConnected(true)) {
            // Calls the handler directly instead of posting to the bus, so the dialog appears even
            // without a subscriber.
            onNetworkUnavailableEvent(new NetworkUnavailableEvent());
        } else if (prefs.warnCellData()) {
            CellDataWarningDialogFragment dialog = CellDataWarningDialogFragment.newInstance(true);
            dialog.setPositiveClickListener(new CellDataWarningDialogFragment.PositiveClickListener() {
                @Override
                public void onPositiveClick() {
                    // Only the positive button starts the download; any other way of closing the
                    // dialog leaves the item alone.
                    maDownloadManager.downloadItem(languageId, itemId, true);
                }
            });
            dialog.show(getSupportFragmentManager(), CellDataWarningDialogFragment.TAG);
        } else {
            maDownloadManager.downloadItem(languageId, itemId, true);
        }
    }

    public void shareItem(ShareItemEvent event) {
        externalIntents.shareItem(this, event.getItemQuery());
    }

    public void shareFeature(ShareFeatureEvent event) {
        externalIntents.shareFeature(this, event.getFeatureQuery());
    }

    public void onNetworkUnavailableEvent(NetworkUnavailableEvent networkUnavailableEvent) {
        // Shows the dialog only if none with this tag is already attached, so repeated events
        // never stack dialogs.
        if (getSupportFragmentManager().findFragmentByTag(DIALOG_TAG_NETWORK) == null) {
            NetworkUnavailableDialogFragment.newInstance().show(getSupportFragmentManager(), DIALOG_TAG_NETWORK);
        }
    }

    @Subscribe
    public void onToolbarColorChangeEvent(ToolbarColorChangeEvent event) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Without an action bar the colour change is ignored.
            actionBar.setBackgroundDrawable(new ColorDrawable(event.getColor()));
        }
    }

    /**
     * A new catalog is ready: the program restarts from its start screen to put it in place.
     */
    @Subscribe
    public void onCatalogUpdateAvailableEvent(CatalogUpdateAvailableEvent event) {
        // Clears the retained event before the dialog opens, so the same update is not offered
        // again.
        bus.removeSticky(CatalogUpdateAvailableEvent.class);
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(event.getMessage())
                .setCancelable(false)
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(BaseActivity.this, StartupActivity.class);
                        // Clearing the task leaves the start screen as the only one; finish also
                        // ends this screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton(R.string.not_now, null)
                .show();
    }
}
