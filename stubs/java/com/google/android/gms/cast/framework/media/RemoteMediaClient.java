// Stand-in for the Google Cast SDK (a service that is not rebuilt here): a media client with no
// receiver behind it; commands do nothing, nothing plays, and loads fail.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * In the SDK these commands message the receiver and return a PendingResult; here they do
     * nothing.
     */
    public void play() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void seek(long position, int resumeState) {
    }

    public void setStreamVolume(double volume) {
    }

    public boolean isPlaying() {
        return false;
    }

    public long getApproximateStreamPosition() {
        return 0L;
    }

    public long getStreamDuration() {
        return 0L;
    }

    public MediaStatus getMediaStatus() {
        return null;
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Fails at once, while the SDK's result waits for the receiver.
     */
    public PendingResult<MediaChannelResult> load(MediaInfo mediaInfo, boolean autoplay, long playPosition) {
        final Status status = new Status(false);
        return new PendingResult<MediaChannelResult>(new MediaChannelResult() {
            @Override
            public Status getStatus() {
                return status;
            }
        });
    }

    public interface MediaChannelResult extends Result {
    }

    public interface Listener {
        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();

        void onSendingRemoteMediaRequest();

        void onAdBreakStatusUpdated();
    }
}
