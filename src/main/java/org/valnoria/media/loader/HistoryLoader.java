/*
 * Builds the data for a sectioned history grid off the main thread. Each history row is joined
 * with item details looked up by its language and item id, and a separate query supplies the
 * per-section counts. The constructor injects the two managers and the logger, and onStartLoading
 * forces a fresh load on every start. loadInBackground returns both lists wrapped in one
 * SectionGridList.
 */
package org.valnoria.media.loader;

import android.database.Cursor;
import android.support.v4.content.AsyncTaskLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.valnoria.media.App;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.SectionGridList;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.map.HistoryMap;
import org.valnoria.media.domain.udata.history.History;
import org.valnoria.media.domain.udata.history.HistoryManager;
import org.valnoria.media.ui.mobile.adapter.SectionGridListAdapter;
import org.valnoria.mobile.log.LdsLogger;

public class HistoryLoader extends AsyncTaskLoader<SectionGridList<HistoryMap>> {

    private static final String TAG = App.createTag(HistoryLoader.class);

    @Inject HistoryManager historyManager;
    @Inject ItemQueryManager itemQueryManager;
    @Inject LdsLogger log;

    public HistoryLoader(App context) {
        super(context);
        // Injection must run here, before any load, because loadInBackground dereferences
        // historyManager, itemQueryManager and log.
        Injector.get().inject(this);
    }

    @Override protected void onStartLoading() {
        super.onStartLoading();
        // Forcing a load on each start means no earlier result is reused, and every start re-runs
        // all the queries.
        forceLoad();
    }

    @Override public SectionGridList<HistoryMap> loadInBackground() {
        log.d(TAG, "Running Loader");

        List<HistoryMap> list = new ArrayList<HistoryMap>();

        Cursor cursor = historyManager.findCursorAll();

        if (cursor != null) {

            // Each pass turns the row the history cursor currently points at into one HistoryMap.
            // The loop ends when moveToNext returns false, and the cursor is closed only after
            // that.
            do {

                History history = new History(cursor);

                // These defaults stay in the HistoryMap when the item query returns null or no
                // row, so an entry whose item is not found still appears, with type 0 and empty
                // strings.
                long type = 0;
                String title = "";
                String imageRenditions = "";
                String collectionTitle = "";
                Cursor itemCursor = itemQueryManager.queryItemForHistoryWithId(history.getLanguageId(), history.getItemId());

                if (itemCursor != null) {
                    // Only the first row of the item query is used, and any further rows are
                    // ignored.
                    if (itemCursor.moveToFirst()) {
                        type = itemCursor.getLong(itemCursor.getColumnIndex("type"));
                        title = itemCursor.getString(itemCursor.getColumnIndex("title"));
                        imageRenditions = itemCursor.getString(itemCursor.getColumnIndex("image_renditions"));
                        collectionTitle = itemCursor.getString(itemCursor.getColumnIndex("collection_title"));
                    }
                    // The item cursor is closed on every pass, whether or not it had a row, so one
                    // cursor per history entry is not left open.
                    itemCursor.close();
                }

                HistoryMap historyMap = new HistoryMap(
                    history.getId(),
                    history.getItemId(),
                    history.getLanguageId(),
                    type,
                    title,
                    imageRenditions,
                    history.getCollectionId(),
                    collectionTitle,
                    history.getDate(),
                    history.getDatetime());

                list.add(historyMap);

            } while (cursor.moveToNext());
            cursor.close();
        }

        Cursor sectionCursor = historyManager.findAllSectionsCursor();
        List<SectionGridListAdapter.Section> sectionsList = new ArrayList<SectionGridListAdapter.Section>();
        if (sectionCursor != null) {
            if (sectionCursor.moveToFirst()) {

                // The column index is looked up once and reused for every row.
                int countColumn = sectionCursor.getColumnIndex("count");

                do {
                    // Each section row becomes one Section holding its count. For example, rows
                    // with counts 3 and 2 give an array of two sections, [3, 2], in query order.
                    SectionGridListAdapter.Section section = new SectionGridListAdapter.Section(
                        sectionCursor.getInt(countColumn));

                    sectionsList.add(section);
                } while (sectionCursor.moveToNext());
            }
            sectionCursor.close();
        }

        // A null section cursor yields an empty Section array rather than null.
        return new SectionGridList<HistoryMap>(list, sectionsList.toArray(new SectionGridListAdapter.Section[sectionsList.size()]));
    }
}
