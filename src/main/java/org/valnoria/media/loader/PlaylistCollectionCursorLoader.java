/*
 * Loads all playlists as a cursor for a sectioned grid, presenting every row as one section.
 * loadInBackground queries the injected playlist manager and returns null, not an empty wrapper,
 * when that query yields no cursor.
 */
package org.valnoria.media.loader;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import javax.inject.Inject;

import org.valnoria.media.App;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.SectionGridCursor;
import org.valnoria.media.domain.udata.playlist.PlayListManager;
import org.valnoria.media.ui.mobile.adapter.SectionGridCursorAdapter;
import org.valnoria.mobile.log.LdsLogger;

/**
 * Loads a {@link org.valnoria.media.domain.SectionGridCursor}
 */
public class PlaylistCollectionCursorLoader extends CursorLoader {

    private static final String TAG = App.createTag(PlaylistCollectionCursorLoader.class);

    @Inject LdsLogger log;
    @Inject PlayListManager playListManager;

    public PlaylistCollectionCursorLoader(Context context) {
        super(context);
        // Injection must happen before loadInBackground, which uses both log and playListManager.
        Injector.get().inject(this);
    }

    @Override public SectionGridCursor loadInBackground() {
        log.d(TAG, "Running Loader");

        Cursor cursor = playListManager.findCursorAll();

        int posCount = 0;
        if(cursor != null) {
            posCount = cursor.getCount();
        }
        // The single section's size is the row count, so 4 playlists give one section of 4. The
        // array is built even when the cursor is null, though it is then discarded.
        SectionGridCursorAdapter.Section[] sections = new SectionGridCursorAdapter.Section[]{new SectionGridCursorAdapter.Section(posCount)};
        return cursor == null
                ?null
                :new SectionGridCursor(cursor, sections);
    }
}
