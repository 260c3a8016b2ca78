/*
 * Replacement for the unserved PlaylistCore 1.x library (com.devbrackets.android.playlistcore):
 * only the members this app calls, written from the callers' needs.
 */
package com.devbrackets.android.playlistcore.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.devbrackets.android.playlistcore.R;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;

/**
 * Builds the media notification: a compact and an expanded custom view with the item's title,
 * album, artist and artwork, and previous, play/pause and next buttons that send the service's
 * actions.
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "playlistcore";

    @NonNull
    protected Context context;
    @NonNull
    protected NotificationInfo notificationInfo = new NotificationInfo();

    public NotificationHelper(@NonNull Context context) {
        this.context = context;
    }

    public void updateNotificationInformation(@DrawableRes int appIcon, @Nullable String title, @Nullable String album,
            @Nullable String artist, @Nullable Bitmap largeImage, @Nullable Bitmap secondaryImage,
            @Nullable NotificationMediaState mediaState) {
        notificationInfo.appIcon = appIcon;
        notificationInfo.title = title;
        notificationInfo.album = album;
        notificationInfo.artist = artist;
        notificationInfo.largeImage = largeImage;
        notificationInfo.secondaryImage = secondaryImage;
        notificationInfo.mediaState = mediaState;
    }

    /**
     * @param pendingIntent The intent run when the notification is clicked, may be null
     * @param serviceClass The service the buttons send their actions to
     */
    @NonNull
    public Notification getNotification(@Nullable PendingIntent pendingIntent, @NonNull Class<? extends Service> serviceClass) {
        createChannel();

        NotificationMediaState mediaState = notificationInfo.getMediaState();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(notificationInfo.getAppIcon())
                .setContentTitle(notificationInfo.getTitle())
                .setContentText(notificationInfo.getAlbum())
                .setContentIntent(pendingIntent)
                .setContent(getCustomNotification(serviceClass))
                .setCustomBigContentView(getBigNotification(serviceClass))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(mediaState != null && mediaState.isPlaying());
        return builder.build();
    }

    protected void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.playlistcore_notification_channel_name), NotificationManager.IMPORTANCE_LOW));
            }
        }
    }

    /**
     * Constructs the compact notification view.
     *
     * @param serviceClass The service class reference to create the intents from
     */
    @NonNull
    protected RemoteViews getCustomNotification(@NonNull Class<? extends Service> serviceClass) {
        RemoteViews customNotification = new RemoteViews(context.getPackageName(), R.layout.playlistcore_notification_content);

        customNotification.setOnClickPendingIntent(R.id.playlistcore_notification_playpause, createPendingIntent(PlaylistServiceCore.ACTION_PLAY_PAUSE, serviceClass));
        customNotification.setOnClickPendingIntent(R.id.playlistcore_notification_next, createPendingIntent(PlaylistServiceCore.ACTION_NEXT, serviceClass));
        customNotification.setOnClickPendingIntent(R.id.playlistcore_notification_prev, createPendingIntent(PlaylistServiceCore.ACTION_PREVIOUS, serviceClass));

        customNotification.setTextViewText(R.id.playlistcore_notification_title, notificationInfo.getTitle());
        customNotification.setTextViewText(R.id.playlistcore_notification_album, notificationInfo.getAlbum());
        customNotification.setTextViewText(R.id.playlistcore_notification_artist, notificationInfo.getArtist());
        if (notificationInfo.getLargeImage() != null) {
            customNotification.setBitmap(R.id.playlistcore_notification_large_image, "setImageBitmap", notificationInfo.getLargeImage());
        }

        updateCustomNotificationMediaState(customNotification);
        return customNotification;
    }

    /**
     * Constructs the expanded notification view.
     *
     * @param serviceClass The service class reference to create the intents from
     */
    @NonNull
    protected RemoteViews getBigNotification(@NonNull Class<? extends Service> serviceClass) {
        RemoteViews bigContent = new RemoteViews(context.getPackageName(), R.layout.playlistcore_big_notification_content);

        bigContent.setOnClickPendingIntent(R.id.playlistcore_big_notification_playpause, createPendingIntent(PlaylistServiceCore.ACTION_PLAY_PAUSE, serviceClass));
        bigContent.setOnClickPendingIntent(R.id.playlistcore_big_notification_next, createPendingIntent(PlaylistServiceCore.ACTION_NEXT, serviceClass));
        bigContent.setOnClickPendingIntent(R.id.playlistcore_big_notification_prev, createPendingIntent(PlaylistServiceCore.ACTION_PREVIOUS, serviceClass));

        bigContent.setTextViewText(R.id.playlistcore_big_notification_title, notificationInfo.getTitle());
        bigContent.setTextViewText(R.id.playlistcore_big_notification_album, notificationInfo.getAlbum());
        bigContent.setTextViewText(R.id.playlistcore_big_notification_artist, notificationInfo.getArtist());
        if (notificationInfo.getLargeImage() != null) {
            bigContent.setBitmap(R.id.playlistcore_big_notification_large_image, "setImageBitmap", notificationInfo.getLargeImage());
        }
        bigContent.setViewVisibility(R.id.playlistcore_big_notification_secondary_image, notificationInfo.getSecondaryImage() != null ? View.VISIBLE : View.GONE);
        if (notificationInfo.getSecondaryImage() != null) {
            bigContent.setBitmap(R.id.playlistcore_big_notification_secondary_image, "setImageBitmap", notificationInfo.getSecondaryImage());
        }

        updateBigNotificationMediaState(bigContent);
        return bigContent;
    }

    /**
     * Shows the play or pause image and which of previous and next are available.
     */
    protected void updateCustomNotificationMediaState(@Nullable RemoteViews customContent) {
        NotificationMediaState state = notificationInfo.getMediaState();
        if (customContent == null || state == null) {
            return;
        }

        customContent.setImageViewResource(R.id.playlistcore_notification_playpause, state.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        customContent.setViewVisibility(R.id.playlistcore_notification_prev, state.isPreviousEnabled() ? View.VISIBLE : View.GONE);
        customContent.setViewVisibility(R.id.playlistcore_notification_next, state.isNextEnabled() ? View.VISIBLE : View.GONE);
    }

    protected void updateBigNotificationMediaState(@Nullable RemoteViews bigContent) {
        NotificationMediaState state = notificationInfo.getMediaState();
        if (bigContent == null || state == null) {
            return;
        }

        bigContent.setImageViewResource(R.id.playlistcore_big_notification_playpause, state.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        bigContent.setViewVisibility(R.id.playlistcore_big_notification_prev, state.isPreviousEnabled() ? View.VISIBLE : View.INVISIBLE);
        bigContent.setViewVisibility(R.id.playlistcore_big_notification_next, state.isNextEnabled() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * @return An intent that sends action to the service
     */
    @NonNull
    protected PendingIntent createPendingIntent(@NonNull String action, @NonNull Class<? extends Service> serviceClass) {
        Intent intent = new Intent(context, serviceClass);
        intent.setAction(action);

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getService(context, 0, intent, flags);
    }

    /**
     * What the notification shows.
     */
    public static class NotificationInfo {
        @DrawableRes
        protected int appIcon;
        @Nullable
        protected String title;
        @Nullable
        protected String album;
        @Nullable
        protected String artist;
        @Nullable
        protected Bitmap largeImage;
        @Nullable
        protected Bitmap secondaryImage;
        @Nullable
        protected NotificationMediaState mediaState;

        @DrawableRes
        public int getAppIcon() {
            return appIcon;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getAlbum() {
            return album;
        }

        @Nullable
        public String getArtist() {
            return artist;
        }

        @Nullable
        public Bitmap getLargeImage() {
            return largeImage;
        }

        @Nullable
        public Bitmap getSecondaryImage() {
            return secondaryImage;
        }

        /**
         * @return The playback state the buttons show, null before it is known
         */
        @Nullable
        public NotificationMediaState getMediaState() {
            return mediaState;
        }
    }

    public static class NotificationMediaState {
        private final boolean playing;
        private final boolean previousEnabled;
        private final boolean nextEnabled;

        public NotificationMediaState(boolean playing, boolean previousEnabled, boolean nextEnabled) {
            this.playing = playing;
            this.previousEnabled = previousEnabled;
            this.nextEnabled = nextEnabled;
        }

        public boolean isPlaying() {
            return playing;
        }

        public boolean isPreviousEnabled() {
            return previousEnabled;
        }

        public boolean isNextEnabled() {
            return nextEnabled;
        }
    }
}
