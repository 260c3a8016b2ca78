package org.valnoria.media.service;

import android.app.Notification;
import android.support.annotation.NonNull;

import com.devbrackets.android.playlistcore.helper.NotificationHelper;

import javax.inject.Inject;

import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.playbackposition.PlaybackPositionManager;
import org.valnoria.media.event.LiveAudioInfoEvent;
import org.valnoria.media.event.NetworkUnavailableEvent;
import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.LiveStreamMonitor;
import org.valnoria.media.util.MediaPlaylistItem;
import org.valnoria.mobile.media.cast.LdsCast;
import org.valnoria.mobile.media.service.LdsPlaylistService;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;
import pocketbus.Subscribe;
import pocketbus.ThreadMode;

/**
 * Plays the MediaPlaylistManager's list (audio here, video through the screen's player) and keeps
 * the program's records of it: where each item was left (to resume there), the last audio item,
 * the audio analytics, and the now-playing track of a live audio stream in the notification.
 */
public class MediaPlaylistService extends LdsPlaylistService<MediaPlaylistItem, MediaPlaylistManager> {

    /**
     * This turns millisecond progress into the fractional seconds analytics takes.
     */
    private static final double MILLIS_PER_SECOND = 1000d;

    @Inject Bus bus;
    @Inject Prefs prefs;
    @Inject LdsCast ldsCast;
    @Inject LdsNetworkUtil networkUtil;
    @Inject LiveStreamMonitor liveStreamMonitor;
    @Inject MediaPlaylistManager mediaPlaylistManager;
    @Inject PlaybackPositionManager playbackPositionManager;
    @Inject ItemQueryManager itemQueryManager;
    @Inject Analytics analytics;

    /** The audio item whose playback is being reported, null when none is playing. */
    private ItemQuery reportedItem;
    /** The audio item whose listening session ends when playback leaves it. */
    private ItemQuery reportedItemSession;
    /** The track now playing on a live audio stream, null when unknown. */
    private LiveAudioInfoEvent liveAudioInfo;
    /** Whether the current item played to its end, so its position stays at the beginning. */
    private boolean itemCompleted;

    @Override
    protected void onServiceCreate() {
        // The base class reaches the cast object, so the fields are filled first.
        Injector.get().inject(this);
        super.onServiceCreate();
        // The service registers after setup, so bus events never reach a half-initialized service.
        bus.register(this);
    }

    @Override
    public void onDestroy() {
        // The position is saved and analytics closed while the injected fields and bus are still
        // available.
        leaveCurrentItem();
        liveStreamMonitor.stop();
        // The service unregisters before the base teardown, so no event arrives during it.
        bus.unregister(this);
        super.onDestroy();
    }

    @NonNull
    @Override
    protected MediaPlaylistManager getPlaylistManager() {
        return mediaPlaylistManager;
    }

    @NonNull
    @Override
    protected LdsCast getLdsCast() {
        return ldsCast;
    }

    /**
     * Fills in the local file of a downloaded item, so it plays from the device.
     */
    @Override
    protected boolean isDownloaded(MediaPlaylistItem item) {
        return mediaPlaylistManager.isDownloaded(item);
    }

    @Override
    protected void startItemPlayback() {
        // The item being left is recorded before these fields are reset for the new one.
        leaveCurrentItem();
        // This is cleared so the new item's position can be saved again.
        itemCompleted = false;
        // Track info from a previous stream must not appear with the new item.
        liveAudioInfo = null;

        MediaPlaylistItem item = mediaPlaylistManager.getCurrentItem();
        // Only streamed items need the network; downloaded ones still play offline.
        if (item != null && !isDownloaded(item) && !networkUtil.isConnected()) {
            bus.post(new NetworkUnavailableEvent());
            // Playback stops instead of starting an item that cannot load.
            performStop();
            return;
        }

        super.startItemPlayback();

        // This reads the base class's current item after its start, not the manager's item fetched
        // above.
        item = currentPlaylistItem;
        if (item == null) {
            return;
        }
        if (item.getMediaType() == MediaPlaylistManager.AUDIO) {
            // -1 stands for a playlist that is not user-defined.
            prefs.setLastAudioItem(item.getId(), item.getLanguageId(), item.getCollectionId(),
                    mediaPlaylistManager.isUserDefined() ? mediaPlaylistManager.getId() : -1);
        }
        // The monitor runs only while a live audio stream is the current item; every other item
        // stops it.
        if (item.isAudioLiveStream()) {
            liveStreamMonitor.start(item.getAudioLiveStreamUrl());
        } else {
            liveStreamMonitor.stop();
        }
    }

    @Override
    protected void performPlay() {
        super.performPlay();
        // Start is reported once per play: reportedItem stays set until reportEnd() clears it, so
        // playing after a pause reports again, but repeated play calls do not.
        if (reportedItem == null && currentPlaylistItem != null && currentPlaylistItem.getMediaType() == MediaPlaylistManager.AUDIO) {
            // The result is null when the item is not in the catalog, and then nothing is
            // reported.
            reportedItem = itemQueryManager.findById(currentPlaylistItem.getLanguageId(), currentPlaylistItem.getId());
            if (reportedItem != null) {
                analytics.postAudioPlaybackStarted(reportedItem, seconds(currentMediaProgress.getPosition()), seconds(currentMediaProgress.getDuration()));
            }
        }
    }

    @Override
    protected void performPause() {
        super.performPause();
        // The position is saved on pause as well, not only when the item is left.
        savePosition();
        // This ends the playback report only; the listening session stays open until the item is
        // left.
        reportEnd();
    }

    @Override
    protected void performStop() {
        // Position and analytics are recorded before the base class stops playback.
        leaveCurrentItem();
        liveStreamMonitor.stop();
        super.performStop();
    }

    @Override
    protected void performOnMediaPrepared() {
        super.performOnMediaPrepared();
        mediaPlaylistManager.onMediaPrepared();
    }

    /**
     * A finished item starts from the beginning next time.
     */
    @Override
    protected void performOnMediaCompletion() {
        MediaPlaylistItem item = currentPlaylistItem;
        if (item != null) {
            // Position 0 restarts the item; itemCompleted then keeps savePosition from overwriting
            // it with the end position.
            playbackPositionManager.setPlaybackPosition(item.getId(), item.getLanguageId(), 0);
            itemCompleted = true;
            reportEnd();
        }
        mediaPlaylistManager.onMediaCompleted();
        super.performOnMediaCompletion();
    }

    @Override
    protected boolean performOnMediaError() {
        mediaPlaylistManager.onMediaError();
        return super.performOnMediaError();
    }

    @Subscribe(ThreadMode.MAIN)
    public void onLiveAudioInfoEvent(LiveAudioInfoEvent event) {
        // An empty event clears the track, so the default notification returns.
        liveAudioInfo = event.isEmpty() ? null : event;
        updateNotification();
    }

    /**
     * While a live stream plays, the notification names the track now playing.
     */
    @Override
    protected Notification buildNotification() {
        // Without track info, a helper or a current item, the base class's notification is used.
        if (liveAudioInfo == null || notificationHelper == null || currentPlaylistItem == null) {
            return super.buildNotification();
        }
        NotificationHelper.NotificationMediaState mediaState = new NotificationHelper.NotificationMediaState(
                isPlaying(), mediaPlaylistManager.isPreviousAvailable(), mediaPlaylistManager.isNextAvailable());
        // The track title leads, followed by the item's title and the track's subtitle.
        notificationHelper.updateNotificationInformation(getNotificationIconRes(), liveAudioInfo.getTitle(),
                currentPlaylistItem.getTitle(), liveAudioInfo.getPlayerSubtitle(), getLargeNotificationImage(),
                getLargeNotificationSecondaryImage(), mediaState);
        return notificationHelper.getNotification(getNotificationClickPendingIntent(), getClass());
    }

    private void leaveCurrentItem() {
        savePosition();
        reportEnd();
        // A session ends only after reportEnd() has moved the item into reportedItemSession.
        if (reportedItemSession != null) {
            // The session is reported with the item's full duration, not the position reached.
            analytics.postAudioSessionEnded(reportedItemSession, seconds(currentMediaProgress.getDuration()));
            reportedItemSession = null;
        }
    }


    /**
     * Remembers where the current (non-live) item was left.
     */
    private void savePosition() {
        MediaPlaylistItem item = currentPlaylistItem;
        // Live streams have no resumable position, and position 0 is not stored, so an earlier
        // saved position is kept.
        if (item != null && !itemCompleted && !item.isAudioLiveStream() && !item.isVideoLiveStream() && currentMediaProgress.getPosition() > 0) {
            // This casts long to int; a position past 2147483647 ms, about 24.8 days, would
            // overflow.
            playbackPositionManager.setPlaybackPosition(item.getId(), item.getLanguageId(), (int) currentMediaProgress.getPosition());
        }
    }

    private void reportEnd() {
        if (reportedItem != null) {
            analytics.postAudioPlaybackEnded(reportedItem, seconds(currentMediaProgress.getPosition()), seconds(currentMediaProgress.getDuration()));
            // The item is kept so leaveCurrentItem() can close the listening session later.
            reportedItemSession = reportedItem;
            reportedItem = null;
        }
    }

    private static double seconds(long millis) {
        // For example, 125500 ms gives 125.5 seconds.
        return millis / MILLIS_PER_SECOND;
    }
}
