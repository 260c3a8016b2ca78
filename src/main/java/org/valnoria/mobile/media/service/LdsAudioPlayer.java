package org.valnoria.mobile.media.service;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

import com.devbrackets.android.exomedia.EMAudioPlayer;
import com.devbrackets.android.exomedia.util.DeviceUtil;

/**
 * Allows for modifying the playback speed and pitch.  Playback speed and pitch are normalized at 1.0.
 */
public class LdsAudioPlayer extends EMAudioPlayer {

    /**
     * Normal speed; setPlaybackSpeed multiplies playback rate, so 1.5f plays half again as fast.
     */
    public static final float PLAYBACK_AUDIO_SPEED_NORMAL = 1.0f;
    public static final float PLAYBACK_AUDIO_PITCH_NORMAL = 1.0f;

    public LdsAudioPlayer(Context context) {
        super(context);
    }

    public LdsAudioPlayer(Context context, DeviceUtil deviceUtil) {
        super(context, deviceUtil);
    }

    /**
     * PlaybackParams exists only from Android M, so callers must check the SDK level first.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setPlaybackSpeed(float speed) {
        // Only the native MediaPlayer backend takes speed changes; any other backend makes this a
        // no-op.
        if (mediaPlayerImpl instanceof MediaPlayer) {
            MediaPlayer mp = (MediaPlayer) mediaPlayerImpl;
            try {
                // Reads the current params so that changing speed keeps the pitch already set, and
                // the other way round.
                PlaybackParams playbackParams = mp.getPlaybackParams();
                playbackParams.setSpeed(speed);
                mp.setPlaybackParams(playbackParams);
            } catch (IllegalStateException e) {
                // ignored when the player is not in a state that accepts playback params
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setPlaybackPitch(float pitch) {
        if (mediaPlayerImpl instanceof MediaPlayer) {
            MediaPlayer mp = (MediaPlayer) mediaPlayerImpl;
            try {
                // Reads the current params so the speed set earlier survives a pitch change.
                PlaybackParams playbackParams = mp.getPlaybackParams();
                playbackParams.setPitch(pitch);
                mp.setPlaybackParams(playbackParams);
            } catch (IllegalStateException e) {
                // ignored when the player is not in a state that accepts playback params
            }
        }
    }

    /**
     * Reports ExoPlayer as unsupported so the native MediaPlayer is used.
     */
    @Deprecated
    public static class LdsDeviceUtil extends DeviceUtil {
        /**
         * Forces the native MediaPlayer backend, which is the only one setPlaybackSpeed and
         * setPlaybackPitch act on.
         */
        @Override
        public boolean supportsExoPlayer(@NonNull Context context) {
            return false;
        }
    }
}
