package org.valnoria.media.task;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.Sort;
import org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQuery;
import org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryManager;
import org.valnoria.media.domain.udata.playbackposition.PlaybackPositionManager;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMapManager;
import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.media.util.MediaPlaylistItem;

/**
 * Starts playback of an item within its list: the items of its collection (or of a user's
 * playlist), or the item alone when there is no collection (-1, live streams). Playback starts at
 * the item, from the position where it was left.
 */
public class PlayMediaTask extends AsyncTask<Void, Void, List<MediaPlaylistItem>> {

    @Inject MediaPlaylistManager mediaPlaylistManager;
    @Inject ItemPlayQueryManager itemPlayQueryManager;
    @Inject PlayListItemMapManager playListItemMapManager;
    @Inject PlaybackPositionManager playbackPositionManager;

    private final long itemId;
    private final long listId;
    private final long languageId;
    private final boolean userPlaylist;
    private final boolean startPaused;

    /**
     * Both are written in doInBackground and read only in onPostExecute, after the background work
     * has finished.
     */
    private int startIndex = 0;
    private int seekPosition = 0;

    /**
     * @param listId the collection of the item, -1 for none, or with userPlaylist the playlist id
     */
    public PlayMediaTask(Context context, long itemId, long listId, long languageId, boolean userPlaylist, boolean startPaused) {
        this.itemId = itemId;
        this.listId = listId;
        this.languageId = languageId;
        this.userPlaylist = userPlaylist;
        this.startPaused = startPaused;
        // Injection runs last, after the final fields are set, and must be done before execute.
        Injector.get().inject(this);
    }

    @Override
    protected List<MediaPlaylistItem> doInBackground(Void... params) {
        List<MediaPlaylistItem> items;
        // userPlaylist is checked first: with it, listId is a playlist id, and -1 is not treated
        // as "no collection".
        if (userPlaylist) {
            items = mediaPlaylistManager.convertPlaylistItemMaps(playListItemMapManager.findAllById(listId));
        } else if (listId != -1) {
            items = mediaPlaylistManager.convertItemPlayQueries(itemPlayQueryManager.findAllIdsForCollection(languageId, listId, Sort.DEFAULT));
        } else {
            items = new ArrayList<>();
        }

        // A match needs both the id and the language. Item 42 in language 1 does not match item 42
        // in language 2.
        startIndex = indexOf(items);
        if (startIndex < 0) {
            // Not in the list (or no list): the item is played alone.
            List<ItemPlayQuery> single = new ArrayList<>();
            single.add(itemPlayQueryManager.findItemPlayQuery(languageId, itemId));
            items = mediaPlaylistManager.convertItemPlayQueries(single);
            // The single item is the start.
            startIndex = 0;
        }
        // The saved position applies only to the starting item.
        seekPosition = playbackPositionManager.getPlaybackPosition(itemId, languageId);
        return items;
    }

    @Override
    protected void onPostExecute(List<MediaPlaylistItem> items) {
        // An empty list leaves the current playlist and playback untouched.
        if (items.isEmpty()) {
            return;
        }
        // The list info and start index must be set before play, which takes only the seek
        // position and pause flag.
        mediaPlaylistManager.setPlaylistInfo(listId, userPlaylist);
        mediaPlaylistManager.setParameters(items, startIndex);
        mediaPlaylistManager.play(seekPosition, startPaused);
    }

    private int indexOf(List<MediaPlaylistItem> items) {
        // With duplicates, the first match is where playback starts.
        for (int i = 0; i < items.size(); i++) {
            MediaPlaylistItem item = items.get(i);
            if (item.getId() == itemId && item.getLanguageId() == languageId) {
                return i;
            }
        }
        return -1;
    }
}
