/*
 * Replacement for the unserved PlaylistCore 1.x library (com.devbrackets.android.playlistcore):
 * only the members this app calls, written from the callers' needs.
 */
package com.devbrackets.android.playlistcore.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.devbrackets.android.playlistcore.helper.NotificationHelper;
import com.devbrackets.android.playlistcore.manager.BasePlaylistManager;
import com.devbrackets.android.playlistcore.manager.IPlaylistItem;

/**
 * A {@link PlaylistServiceCore} that shows the current item in a media notification with
 * previous, play/pause and next buttons, built by {@link #notificationHelper}.
 */
public abstract class BasePlaylistService<I extends IPlaylistItem, M extends BasePlaylistManager<I>> extends PlaylistServiceCore<I, M> {
    protected static final int DEFAULT_NOTIFICATION_ID = 1564;

    @Nullable
    protected NotificationHelper notificationHelper;
    protected boolean foregroundSetup = false;

    @Override
    protected void onServiceCreate() {
        super.onServiceCreate();
        notificationHelper = new NotificationHelper(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        foregroundSetup = false;
    }

    protected int getNotificationId() {
        return DEFAULT_NOTIFICATION_ID;
    }

    @DrawableRes
    protected int getNotificationIconRes() {
        return android.R.drawable.ic_media_play;
    }

    /**
     * @return The intent run when the notification is clicked, null for none
     */
    @Nullable
    protected PendingIntent getNotificationClickPendingIntent() {
        return null;
    }

    /**
     * @return The artwork shown in the notification, null for none
     */
    @Nullable
    protected Bitmap getLargeNotificationImage() {
        return null;
    }

    /**
     * @return The small image shown over the artwork in the expanded notification
     */
    @Nullable
    protected Bitmap getLargeNotificationSecondaryImage() {
        return getDefaultLargeNotificationSecondaryImage();
    }

    @Nullable
    protected Bitmap getDefaultLargeNotificationSecondaryImage() {
        return null;
    }

    @Override
    protected void setupForeground() {
        Notification notification = buildNotification();
        if (notification != null) {
            startForeground(getNotificationId(), notification);
            foregroundSetup = true;
        }
    }

    @Override
    protected void stopForeground() {
        if (foregroundSetup) {
            stopForeground(false);
            foregroundSetup = false;
        }
    }

    @Override
    protected void updateNotification() {
        Notification notification = buildNotification();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null && notificationManager != null) {
            notificationManager.notify(getNotificationId(), notification);
        }
    }

    /**
     * There are no remote (lock screen) views in this replacement; the notification is all there is.
     */
    @Override
    protected void updateRemoteViews() {
    }

    /**
     * @return The notification for the current item, null when there is none
     */
    @Nullable
    protected Notification buildNotification() {
        if (notificationHelper == null || currentPlaylistItem == null) {
            return null;
        }

        M playlistManager = getPlaylistManager();
        NotificationHelper.NotificationMediaState mediaState = new NotificationHelper.NotificationMediaState(
                isPlaying(), playlistManager.isPreviousAvailable(), playlistManager.isNextAvailable());
        notificationHelper.updateNotificationInformation(getNotificationIconRes(), currentPlaylistItem.getTitle(),
                currentPlaylistItem.getAlbum(), currentPlaylistItem.getArtist(), getLargeNotificationImage(),
                getLargeNotificationSecondaryImage(), mediaState);
        return notificationHelper.getNotification(getNotificationClickPendingIntent(), getClass());
    }
}
