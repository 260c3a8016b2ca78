/*
 * Polls a live-audio metadata endpoint on its own HandlerThread and publishes what is playing as
 * sticky LiveAudioInfoEvent posts on the bus. start(url) creates or resets the thread and posts an
 * UpdateMetadataRunnable. Each run fetches the playing list, keeps entry 0 as currentInfo and
 * entry 1 as upcomingInfo, then schedules a display post for the upcoming start and a new fetch
 * ten seconds after it. stop() clears the info, quits the thread and removes the sticky event, and
 * a later start() builds a fresh thread.
 */
package org.valnoria.media.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.media.App;
import org.valnoria.media.api.LiveAudioService;
import org.valnoria.media.api.dto.DtoAudio;
import org.valnoria.media.api.dto.DtoLiveAudio;
import org.valnoria.media.event.LiveAudioInfoEvent;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

@Singleton
public class LiveStreamMonitor {

    private static final String TAG = App.createTag(LiveStreamMonitor.class);
    private static final long TEN_SECONDS = 10L;
    /**
     * Milliseconds to wait before fetching again when offline or after a failed fetch.
     */
    private static final long LIVE_AUDIO_RETRY_DELAY = 500L;
    private static final String HANDLER_THREAD_NAME = "org.valnoria.media.util.LiveStreamMonitor_HandlerThread";

    private final Bus bus;
    private final LdsLogger log;
    private final LdsNetworkUtil networkUtil;
    private final LiveAudioService liveAudioService;

    private Handler handler;
    private HandlerThread handlerThread;
    private UpdateMetadataRunnable updateMetadataRunnable;
    private @Nullable DtoAudio currentInfo;
    private @Nullable DtoAudio upcomingInfo;
    /**
     * Set by start() and cleared by stop(); when it is blank, the next fetch attempt calls stop()
     * instead of requesting anything.
     */
    private @Nullable String metadataUrl;

    /**
     * Reads upcomingInfo when it runs, not when it is scheduled, so it posts whatever the latest
     * fetch stored.
     */
    private Runnable updateLiveAudioDisplayRunnable = new Runnable() {
        @Override
        public void run() {
            bus.postSticky(new LiveAudioInfoEvent(upcomingInfo));
        }
    };

    @Inject
    public LiveStreamMonitor(Bus bus,
                             LdsLogger log,
                             LdsNetworkUtil networkUtil,
                             LiveAudioService liveAudioService) {
        this.bus = bus;
        this.log = log;
        this.networkUtil = networkUtil;
        this.liveAudioService = liveAudioService;
    }

    public void start(String url) {
        metadataUrl = url;
        // On a repeat start the existing thread is reused: pending callbacks are dropped and the
        // info is cleared, so the first fetch for the new URL posts its current item again.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            currentInfo = null;
            upcomingInfo = null;
            updateMetadataRunnable = null;
        } else {
            handlerThread = new HandlerThread(HANDLER_THREAD_NAME);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        updateMetadataRunnable = new UpdateMetadataRunnable(url);
        handler.post(updateMetadataRunnable);
    }

    public void stop() {
        metadataUrl = null;
        currentInfo = null;
        upcomingInfo = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // Nulling the handler makes a runnable already in progress skip its scheduling, and
            // lets a later start() create a new thread.
            handler = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
        if (updateMetadataRunnable != null) {
            updateMetadataRunnable = null;
        }
        // Removing the sticky event keeps later subscribers from receiving info about a stream
        // that has stopped.
        bus.removeSticky(LiveAudioInfoEvent.class);
    }

    public @Nullable DtoAudio getCurrentInfo() {
        return currentInfo;
    }

    private class UpdateMetadataRunnable implements Runnable {

        private String url = null;

        public UpdateMetadataRunnable(String url) {
            // A blank URL leaves url null, so run() does nothing and never schedules itself.
            if (!StringUtils.isBlank(url)) {
                this.url = url;
            }
        }

        @Override
        public void run() {
            if (url != null) {
                DtoLiveAudio dto = updateLiveAudioInfo();
                // A null result, whether from a retry path or from a null response body, schedules
                // nothing here.
                if (dto != null) {
                    if (currentInfo == null) {
                        // post when audio playback first begins
                        bus.postSticky(new LiveAudioInfoEvent(dto.getAudio().get(0)));
                    }
                    currentInfo = dto.getAudio().get(0);
                    // Polling continues only while the response lists an upcoming item; with a
                    // single entry, no further fetch is scheduled until start() is called again.
                    if (dto.getAudio().size() > 1) {
                        upcomingInfo = dto.getAudio().get(1);
                        // Example: if the upcoming item starts 30 s from now, the display post
                        // fires after 30,000 ms and the next fetch after 40,000 ms; times already
                        // past are clamped to 0.
                        long nextMetaDelay = ThreeTenUtil.toMillis(upcomingInfo.getStartedTime().plusSeconds(TEN_SECONDS)) - System.currentTimeMillis();
                        long nextDisplayDelay = ThreeTenUtil.toMillis(upcomingInfo.getStartedTime()) - System.currentTimeMillis();

                        if (handler != null) {
                            handler.postDelayed(this, nextMetaDelay < 0 ? 0 : nextMetaDelay);
                            handler.postDelayed(updateLiveAudioDisplayRunnable, nextDisplayDelay < 0 ? 0 : nextDisplayDelay);
                        }
                    }
                }
            }
        }

        /**
         * The blank check reads the shared metadataUrl, but the request uses this runnable's own
         * url; execute() blocks, so the call runs synchronously on the handler thread.
         */
        private @Nullable DtoLiveAudio updateLiveAudioInfo() {
            DtoLiveAudio dto = null;
            if (StringUtils.isBlank(metadataUrl)) {
                stop();
            } else if (!networkUtil.isConnected()) {
                if (handler != null) {
                    handler.postDelayed(this, LIVE_AUDIO_RETRY_DELAY);
                }
            } else {
                try {
                    dto = liveAudioService.getCurrentlyPlaying(url).execute().body();
                } catch (Exception e) {
                    log.e(TAG, "Error fetching live audio meta", e);
                    // if there is an error, retry shortly
                    if (handler != null) {
                        handler.postDelayed(this, LIVE_AUDIO_RETRY_DELAY);
                    }
                }
            }
            return dto;
        }
    }
}
