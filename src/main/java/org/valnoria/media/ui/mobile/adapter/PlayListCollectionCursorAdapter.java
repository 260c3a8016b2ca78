/*
 * Binds each play list row of a cursor to a collection card, filling in the text at once and the
 * cover image later. A background task looks up the list's item mappings, takes the first one, and
 * fetches that item by language and id. Back on the main thread, the image is loaded only if the
 * card still carries the same play list id as its tag.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.playlist.PlayList;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMap;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMapManager;
import org.valnoria.media.ui.mobile.widget.CollectionCard;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.mobile.util.AsyncUtil;

/**
 * The user's play lists as a grid of cards: title, description, and the image of the list's
 * first item, looked up off the main thread.
 */
public class PlayListCollectionCursorAdapter extends SectionGridCursorAdapter {

    @Inject ImageUtil imageUtil;
    @Inject AsyncUtil<Long> longAsyncUtil;
    @Inject PlayListItemMapManager playListItemMapManager;
    @Inject ItemQueryManager itemQueryManager;

    private final LayoutInflater inflater;

    public PlayListCollectionCursorAdapter(Context context, int numColumns) {
        super(context, numColumns);
        // Must run before bindView, which relies on the injected managers, async runner and image
        // loader.
        Injector.get().inject(this);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(R.layout.grid_item_collection_card, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        PlayList playList = new PlayList(cursor);
        final CollectionCard card = view.findViewById(R.id.card);
        card.setTitleText(playList.getTitle());
        card.setSubtitleText(playList.getDescription());
        // Clearing first keeps a recycled card from showing the previous list's cover while the
        // lookup runs. It also leaves the card blank when the list has no items.
        card.getImageView().setImageDrawable(null);
        // onPostExecute compares this id with its own to drop a result meant for a card that has
        // since been rebound to another list.
        card.setTag(playList.getId());

        longAsyncUtil.executeAsync(new AsyncTask<Long, Void, ItemQuery>() {
            // Set in doInBackground from the task's single parameter and read in onPostExecute;
            // AsyncTask makes the background write visible on the main thread.
            private long playListId;

            @Override
            protected ItemQuery doInBackground(Long... params) {
                playListId = params[0];
                // The list's first mapping picks the cover; an empty list returns null, so no
                // image is loaded.
                List<PlayListItemMap> maps = playListItemMapManager.findAllById(playListId);
                if (maps.isEmpty()) {
                    return null;
                }
                PlayListItemMap first = maps.get(0);
                return itemQueryManager.findById(first.getItemLanguage(), first.getItemId());
            }

            @Override
            protected void onPostExecute(ItemQuery itemQuery) {
                // The card may show another play list by now.
                if (itemQuery != null && Long.valueOf(playListId).equals(card.getTag())) {
                    imageUtil.loadImage(glideRequestManager, itemQuery.getType(), itemQuery.getImageRenditions(), card.getImageView());
                }
            }
        }, playList.getId());
    }
}
