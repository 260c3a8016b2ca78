/*
 * Extends the playlist library's notification helper so that the play/pause button in both the
 * custom and the big notification can be shown or hidden. Each media-state update runs the base
 * logic first and then overrides the button's visibility from a flag. The custom notification is
 * rebuilt with click intents, track text and artwork, and its media state is applied last.
 */
package org.valnoria.mobile.media.helper;

import android.app.Service;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RemoteViews;

import com.devbrackets.android.playlistcore.helper.NotificationHelper;

import org.valnoria.mobile.media.R;

/**
 * Based on {@link NotificationHelper}, only overriding to add a show/hide
 * feature for the play/pause button.
 */
public class LdsNotificationHelper extends NotificationHelper {

    /**
     * Defaults to true, so the button stays visible until setShowPlayPauseButton(false) is called.
     * The flag is read again at every state update.
     */
    protected boolean showPlayPauseButton = true;

    public LdsNotificationHelper(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void updateCustomNotificationMediaState(@Nullable RemoteViews customContent) {
        super.updateCustomNotificationMediaState(customContent);
        // Null is passed to the base class and then skipped here.
        if (customContent != null) {
            // GONE frees the button's space in the compact layout, unlike the INVISIBLE used for
            // the big layout.
            customContent.setInt(R.id.playlistcore_notification_playpause, "setVisibility", showPlayPauseButton ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void updateBigNotificationMediaState(@Nullable RemoteViews bigContent) {
        super.updateBigNotificationMediaState(bigContent);
        if (bigContent != null) {
            // INVISIBLE keeps the button's space, so the other views in the big layout stay in
            // place while it is hidden.
            bigContent.setInt(R.id.playlistcore_big_notification_playpause, "setVisibility", showPlayPauseButton ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Only stores the flag; it takes effect the next time a media-state update runs.
     */
    public void setShowPlayPauseButton(boolean showPlayPauseButton) {
        this.showPlayPauseButton = showPlayPauseButton;
    }

    /**
     * Constructs the custom notification
     *
     * @param serviceClass The service class reference to create the intents from
     */
    @NonNull
    @Override
    protected RemoteViews getCustomNotification(@NonNull Class<? extends Service> serviceClass) {
        // Uses the library's notification layout; each button below gets a pending intent that
        // carries an action string for the given service class.
        RemoteViews customNotification = new RemoteViews(context.getPackageName(), com.devbrackets.android.playlistcore.R.layout.playlistcore_notification_content);

        //Adds the playlistcore_notification_playpause intent
        customNotification.setOnClickPendingIntent(com.devbrackets.android.playlistcore.R.id.playlistcore_notification_playpause,
            createPendingIntent("com.devbrackets.android.playlistcore.play_pause", serviceClass));

        //Adds the next intent
        customNotification.setOnClickPendingIntent(com.devbrackets.android.playlistcore.R.id.playlistcore_notification_next,
            createPendingIntent("com.devbrackets.android.playlistcore.next", serviceClass));

        //Adds the previous intent
        customNotification.setOnClickPendingIntent(com.devbrackets.android.playlistcore.R.id.playlistcore_notification_prev,
            createPendingIntent("com.devbrackets.android.playlistcore.previous", serviceClass));

        //Adds the notification information (Title/Artist/Album/Artwork)
        customNotification.setTextViewText(com.devbrackets.android.playlistcore.R.id.playlistcore_notification_title, notificationInfo.getTitle());
        customNotification.setTextViewText(com.devbrackets.android.playlistcore.R.id.playlistcore_notification_album, notificationInfo.getAlbum());
        customNotification.setTextViewText(com.devbrackets.android.playlistcore.R.id.playlistcore_notification_artist, notificationInfo.getArtist());

        // Artwork is optional; without it the image view keeps its layout default.
        if (notificationInfo.getLargeImage() != null) {
            customNotification.setBitmap(com.devbrackets.android.playlistcore.R.id.playlistcore_notification_large_image, "setImageBitmap", notificationInfo.getLargeImage());
        }

        // The play/pause visibility is applied only once a media state exists.
        if (notificationInfo.getMediaState() != null) {
            updateCustomNotificationMediaState(customNotification);
        }

        return customNotification;
    }
}
