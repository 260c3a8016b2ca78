/*
 * Builds one leanback ListRow for each item type that has search hits, for a TV search screen.
 * Each type in LOAD_ORDER is queried in turn with the current language. Empty cursors are closed
 * and dropped. Non-empty ones are wrapped in a CursorObjectAdapter that renders cards through the
 * one shared CardPresenter. onStartLoading forces a load every time the loader starts, so each
 * start reruns all the queries.
 */
package org.valnoria.media.loader;

import android.app.Activity;
import android.content.AsyncTaskLoader;
import android.database.Cursor;
import android.support.v17.leanback.widget.CursorObjectAdapter;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ListRow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.ui.tv.presenter.CardPresenter;

public class TvSearchLoader extends AsyncTaskLoader<List<ListRow>> {

    /**
     * Array order fixes the order of the rows on screen, and a type with no hits leaves no gap.
     */
    private static final ItemType[] LOAD_ORDER = new ItemType[] { ItemType.VIDEO, ItemType.VIDEO_LIVE_STREAM, ItemType.AUDIO, ItemType.AUDIO_LIVE_STREAM,
            ItemType.TEXT, ItemType.IMAGE };

    private String query;
    private CardPresenter cardPresenter;
    @Inject
    ItemQueryManager itemQueryManager;
    @Inject
    Prefs prefs;

    public TvSearchLoader(Activity activity, String query) {
        super(activity);
        Injector.get().inject(this);
        this.query = query;
        cardPresenter = new CardPresenter(activity, null);
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public List<ListRow> loadInBackground() {
        List<ListRow> rows = new ArrayList<>();

        for (ItemType itemType : LOAD_ORDER) {
            // The enum ordinal is passed as the type code, so reordering the ItemType constants
            // changes what each query asks for.
            Cursor cursor = itemQueryManager.searchTv(prefs.getLanguageId(), itemType.ordinal(), query);

            if (cursor.getCount() == 0) {
                cursor.close();
            } else {
                CursorObjectAdapter adapter = new CursorObjectAdapter(cardPresenter);
                adapter.setMapper(new ItemQuery.ItemQueryCursorMapper());
                adapter.changeCursor(cursor);
                rows.add(new ListRow(new HeaderItem(ItemType.getString(itemType)), adapter));
            }
        }

        return rows;
    }
}
