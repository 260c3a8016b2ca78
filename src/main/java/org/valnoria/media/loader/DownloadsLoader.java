/*
 * Builds the data for the downloads grid. It makes one DownloadMap per downloaded media record and
 * adds the matching item's type, title and image renditions, then reads a list of section sizes
 * from a second query. onStartLoading always forces a load, so every start runs both queries
 * again. The downloads and the sections come from separate queries, and the result pairs the two
 * without checking them against each other.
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
import org.valnoria.media.domain.map.DownloadMap;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMedia;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMediaManager;
import org.valnoria.media.ui.mobile.adapter.SectionGridListAdapter;
import org.valnoria.mobile.log.LdsLogger;

public class DownloadsLoader extends AsyncTaskLoader<SectionGridList<DownloadMap>> {
    private static final String TAG = App.createTag(DownloadsLoader.class);

    @Inject
    LdsLogger log;
    @Inject
    DownloadedMediaManager downloadedMediaManager;
    @Inject
    ItemQueryManager itemQueryManager;

    public DownloadsLoader(App application) {
        super(application);

        // Injection happens in the constructor, so log and both managers are set before any load
        // can run.
        Injector.get().inject(this);
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();

        // Starts a background load on every start, because the loader keeps no earlier result to
        // deliver instead.
        forceLoad();
    }

    @Override
    public SectionGridList<DownloadMap> loadInBackground() {
        log.d(TAG, "Running loader");

        List<DownloadMap> downloadMaps = new ArrayList<>();

        // Find all
        Cursor downloadedCursor = downloadedMediaManager.findCursorAll();
        if (downloadedCursor != null) {
            do {
                // Builds the record from the cursor's current row, so the loop reads the present
                // row before it moves on.
                DownloadedMedia downloadedMedia = new DownloadedMedia(downloadedCursor);

                // Find item
                long type = 0;
                String title = "";
                String imageRenditions = "";
                // Looks up the item by the download's own language id and item id; only the first
                // row returned is read.
                Cursor itemCursor = itemQueryManager.queryItemForDownloadsWithId(downloadedMedia.getLanguageId(), downloadedMedia.getItemId());
                if (itemCursor != null) {
                    if (itemCursor.moveToFirst()) {
                        type = itemCursor.getLong(itemCursor.getColumnIndex("type"));
                        title = itemCursor.getString(itemCursor.getColumnIndex("title"));
                        imageRenditions = itemCursor.getString(itemCursor.getColumnIndex("image_renditions"));
                    }
                    // The item cursor is closed on every non-null result, whether or not it had a
                    // row.
                    itemCursor.close();
                }

                // Create downloadMap
                downloadMaps.add(new DownloadMap(
                        downloadedMedia.getId(),
                        downloadedMedia.getItemId(),
                        downloadedMedia.getLanguageId(),
                        type,
                        title,
                        imageRenditions,
                        downloadedMedia.getDate(),
                        downloadedMedia.getDatetime()));
            } while (downloadedCursor.moveToNext());
            downloadedCursor.close();
        }

        // Each row of this second query becomes one section, with the row's count column as its
        // size. For example, rows with counts 3 and 2 give two sections of 3 and 2 entries.
        Cursor sCursor = downloadedMediaManager.findAllSectionsCursor();
        List<SectionGridListAdapter.Section> sections = new ArrayList<>();
        if (sCursor != null) {
            // An empty or null section cursor leaves the list empty, which gives a zero-length
            // section array.
            if (sCursor.moveToFirst()) {
                int countCol = sCursor.getColumnIndex("count");
                do {
                    sections.add(new SectionGridListAdapter.Section(sCursor.getInt(countCol)));
                } while (sCursor.moveToNext());
            }
            sCursor.close();
        }

        // The array is sized exactly to the list, so toArray fills it in place.
        return new SectionGridList<>(downloadMaps, sections.toArray(new SectionGridListAdapter.Section[sections.size()]));
    }
}
