/*
 * Resolves the items of one playlist into ItemQuery objects off the main thread. loadInBackground
 * fetches the playlist's item mappings, then looks each item up in the preferred language, so the
 * result keeps the mapping order.
 */
package org.valnoria.media.loader;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.valnoria.media.App;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMap;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMapManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.mobile.loader.AsyncLoader;
import org.valnoria.mobile.log.LdsLogger;

/**
 * Loads a list of {@link ItemQuery}
 */
public class PlayListLoader extends AsyncLoader<List<ItemQuery>> {

    private static final String TAG = App.createTag(PlayListLoader.class);

    @Inject ItemQueryManager itemQueryManager;
    @Inject PlayListItemMapManager playListItemMapManager;
    @Inject Prefs prefs;
    @Inject LdsLogger log;

    private long playListId;

    public PlayListLoader(Context context, long playListId) {
        super(context);
        Injector.get().inject(this);

        this.playListId = playListId;
    }

    @Override public List<ItemQuery> loadInBackground() {
        log.d(TAG, "Running Loader");

        // The language is read on every load, so a changed preference takes effect the next time
        // the loader runs.
        long languageId = prefs.getLanguageId();
        List<PlayListItemMap> playListItemMaps = playListItemMapManager.findAllById(playListId);
        List<ItemQuery> items = new ArrayList<ItemQuery>();
        for(PlayListItemMap map : playListItemMaps)
        {
            // There is one lookup per mapping, so a playlist of 20 entries issues 20 separate
            // queries.
            ItemQuery query = itemQueryManager.findById(languageId,  map.getItemId());
            // Items with no match in this language are dropped, so the list can be shorter than
            // the playlist. With 5 mappings and 2 misses, 3 items are returned.
            if(query != null) {
                items.add(query);
            }
        }
        return items;
    }
}
