/*
 * Adapts the shared playlist manager base to this app's media items and adds a second path for
 * playback events. The base class reaches the injected application, cast helper and service class
 * through the overridden getters, so member injection must run before playback starts. Item
 * changes go to weakly held playlist listeners under the base class lock, while prepare,
 * completion and error events go to MediaListener instances held here. Helpers turn catalog
 * queries or saved playlist entries into playlist items, and the YouTube checks combine the
 * current item's sources with download state and device type.
 */
package org.valnoria.media.manager;

import android.app.Application;
import android.app.Service;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;
import com.google.android.youtube.player.YouTubePlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQuery;
import org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryManager;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMediaManager;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMap;
import org.valnoria.media.service.MediaPlaylistService;
import org.valnoria.media.util.FileUtil;
import org.valnoria.media.util.MediaPlaylistItem;
import org.valnoria.mobile.about.AboutDeviceUtil;
import org.valnoria.mobile.media.cast.LdsCast;
import org.valnoria.mobile.media.manager.LdsPlaylistManager;

@Singleton
public class MediaPlaylistManager extends LdsPlaylistManager<MediaPlaylistItem> {
    public static final int AUDIO_AND_VIDEO = 3;
    public static final int NONE = 0;

    @Inject
    Application application;

    @Inject
    DownloadedMediaManager downloadedMediaManager;

    @Inject
    FileUtil fileUtil;
    /**
     * Set only through setPlaylistInfo, together with the playlist id; it stays false until then.
     */
    private boolean isUserDefined;

    @Inject
    ItemPlayQueryManager itemPlayQueryManager;

    @Inject
    LdsCast ldsCast;
    private YouTubePlayer youTubePlayer;
    /**
     * Holds strong references, unlike the weak playlist listeners, so a listener stays reachable
     * until it is unregistered; registering the same object twice makes it get each event twice.
     */
    private LinkedList<MediaListener> mediaListenerList = new LinkedList<>();

    public interface MediaListener extends OnPreparedListener, OnCompletionListener, OnErrorListener {
    }

    @Inject
    public MediaPlaylistManager(Application application) {
        super(application);
    }

    @Override
    @Nonnull
    protected LdsCast getLdsCast() {
        return this.ldsCast;
    }

    @Override
    protected Application getApplication() {
        // Returns the injected field, not the value passed to the constructor, so it is null until
        // member injection has run.
        return this.application;
    }

    @Override
    protected Class<? extends Service> getMediaServiceClass() {
        return MediaPlaylistService.class;
    }

    @Override
    public boolean onPlaylistItemChanged(@Nullable MediaPlaylistItem currentItem, boolean hasNext, boolean hasPrevious) {
        // Walks the listeners in registration order under the base class lock, drops entries whose
        // referent was collected, and stops at the first listener that returns true to claim the
        // change.
        this.playlistListenersLock.lock();
        try {
            try {
                Iterator<WeakReference<PlaylistListener<MediaPlaylistItem>>> iterator = this.playlistListeners.iterator();
                while (iterator.hasNext()) {
                    PlaylistListener<MediaPlaylistItem> playlistListener = iterator.next().get();
                    if (playlistListener == null) {
                        iterator.remove();
                    } else if (playlistListener.onPlaylistItemChanged(currentItem, hasNext, hasPrevious)) {
                        return true;
                    }
                }
                return false;
            } catch (ConcurrentModificationException e) {
                return false;
            }
        } finally {
            this.playlistListenersLock.unlock();
        }
    }

    @Override
    public void setCurrentPosition(@IntRange(from = 0) int position) {
        // Clamps the request before the base class picks an allowed position: with 5 items a
        // request for 7 becomes 4, and an empty playlist turns any request into 0.
        if (getItemCount() == 0) {
            position = 0;
        } else if (position >= getItemCount()) {
            position = getItemCount() - 1;
        }
        this.currentPosition = findNextAllowedPosition(position);
    }

    public void setPlaylistInfo(long playlistId, boolean isUserDefined) {
        setId(playlistId);
        this.isUserDefined = isUserDefined;
    }

    public boolean isUserDefined() {
        return this.isUserDefined;
    }

    public boolean isPlaying() {
        return getCurrentPlaybackState() == PlaylistServiceCore.PlaybackState.PLAYING;
    }

    public boolean isStopped() {
        return getCurrentPlaybackState() == PlaylistServiceCore.PlaybackState.STOPPED;
    }

    public boolean isDownloaded(MediaPlaylistItem mediaPlaylistItem) {
        // A null item counts as not downloaded, and the download manager is not asked.
        boolean downloaded = mediaPlaylistItem != null && this.downloadedMediaManager.isDownloaded(mediaPlaylistItem.getId(), mediaPlaylistItem.getLanguageId());
        // When the item is downloaded but has no local URI yet, the URI is written onto the item,
        // so this check also leaves a playable file URI on it.
        if (downloaded && StringUtils.isBlank(mediaPlaylistItem.getDownloadedMediaUri())) {
            mediaPlaylistItem.setDownloadedMediaUri(this.fileUtil.getDownloadedFileUri(mediaPlaylistItem.getLanguageId(), mediaPlaylistItem.getId()).toString());
        }
        return downloaded;
    }

    public List<MediaPlaylistItem> convertItemPlayQueries(List<ItemPlayQuery> list) {
        List<MediaPlaylistItem> items = new ArrayList<>();
        // Null queries are skipped, so the result can be shorter than the input; a null list
        // throws NullPointerException.
        for (ItemPlayQuery itemPlayQuery : list) {
            if (itemPlayQuery != null) {
                items.add(new MediaPlaylistItem(this.application, itemPlayQuery));
            }
        }
        return items;
    }

    public List<MediaPlaylistItem> convertPlaylistItemMaps(List<PlayListItemMap> list) {
        List<MediaPlaylistItem> items = new ArrayList<>();
        for (PlayListItemMap playListItemMap : list) {
            // Each entry costs one lookup by language and item id; entries with no matching query
            // are dropped, and the rest keep their input order.
            ItemPlayQuery itemPlayQuery = this.itemPlayQueryManager.findItemPlayQuery(playListItemMap.getItemLanguage(), playListItemMap.getItemId());
            if (itemPlayQuery != null) {
                items.add(new MediaPlaylistItem(this.application, itemPlayQuery));
            }
        }
        return items;
    }

    public void setYouTubePlayer(YouTubePlayer youTubePlayer) {
        this.youTubePlayer = youTubePlayer;
    }

    public boolean isYouTubePlaying() {
        // Reads the field once, so the null check and the isPlaying call use the same player even
        // if setYouTubePlayer runs in between.
        YouTubePlayer youTubePlayer = this.youTubePlayer;
        return youTubePlayer != null && youTubePlayer.isPlaying();
    }

    public void registerMediaListener(MediaListener mediaListener) {
        this.mediaListenerList.add(mediaListener);
    }

    public void unregisterMediaListener(MediaListener mediaListener) {
        this.mediaListenerList.remove(mediaListener);
    }

    public void onMediaPrepared() {
        // Every registered listener is called in registration order, with no early stop.
        Iterator<MediaListener> iterator = this.mediaListenerList.iterator();
        while (iterator.hasNext()) {
            iterator.next().onPrepared();
        }
    }

    public void onMediaCompleted() {
        Iterator<MediaListener> iterator = this.mediaListenerList.iterator();
        while (iterator.hasNext()) {
            iterator.next().onCompletion();
        }
    }

    public void onMediaError() {
        Iterator<MediaListener> iterator = this.mediaListenerList.iterator();
        while (iterator.hasNext()) {
            iterator.next().onError();
        }
    }

    public boolean isPlayingThroughYouTube() {
        // True only when all of these hold: the device is not a TV, there is a current item, it is
        // not downloaded, it has neither a Brightcove id nor a media URL, and it has a YouTube id.
        // An item with both a media URL and a YouTube id returns false. The isDownloaded call may
        // set the item's downloaded URI.
        MediaPlaylistItem currentItem = getCurrentItem();
        return !AboutDeviceUtil.INSTANCE.isTv(this.application) && currentItem != null && !isDownloaded(currentItem) && StringUtils.isBlank(currentItem.getBrightcoveId()) && StringUtils.isBlank(currentItem.getMediaUrl()) && StringUtils.isNotBlank(currentItem.getYoutubeId());
    }
}
