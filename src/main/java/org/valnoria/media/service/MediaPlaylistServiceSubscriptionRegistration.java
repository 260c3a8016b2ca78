/*
 * Adapts MediaPlaylistService to the bus's SubscriptionRegistration: a single subscription
 * delivers each LiveAudioInfoEvent to the service's onLiveAudioInfoEvent and asks for main-thread
 * delivery. The service is reached only through a weak reference, so registering does not keep it
 * alive, and every call reads that reference afresh.
 */
package org.valnoria.media.service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.LiveAudioInfoEvent;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

/**
 * Binds LiveAudioInfoEvent to MediaPlaylistService.onLiveAudioInfoEvent on the main thread,
 * holding the service only weakly.
 */
public class MediaPlaylistServiceSubscriptionRegistration implements SubscriptionRegistration {
    private final WeakReference<MediaPlaylistService> targetRef;
    private final List<Subscription<?>> subscriptions;
    /**
     * Built by a field initializer, which runs before the constructor body. It reads targetRef
     * only when one of its methods is called, so targetRef being assigned later in the constructor
     * does no harm.
     */
    private Subscription<LiveAudioInfoEvent> liveAudioInfoSubscription = new Subscription<LiveAudioInfoEvent>() {
        @Override
        public boolean handle(LiveAudioInfoEvent event) {
            MediaPlaylistService target = targetRef.get();
            if (target != null) {
                target.onLiveAudioInfoEvent(event);
            }
            // Returns false, with nothing delivered, once the service has been collected.
            return target != null;
        }

        @Override
        public Class<LiveAudioInfoEvent> getEventClass() {
            return LiveAudioInfoEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.MAIN;
        }

        @Override
        public MediaPlaylistService getTarget() {
            return targetRef.get();
        }

        // Equal to any subscription whose target equals this one's live target. Once the service
        // is collected this returns false, even when compared with itself.
        @Override
        public boolean equals(Object other) {
            return other instanceof Subscription
                && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
        }
    };

    public MediaPlaylistServiceSubscriptionRegistration(MediaPlaylistService target) {
        this.targetRef = new WeakReference<>(target);
        List<Subscription<?>> subscriptions = new ArrayList<>();
        subscriptions.add(liveAudioInfoSubscription);
        // The list is wrapped read-only, so callers of getSubscriptions cannot add or remove
        // entries.
        this.subscriptions = Collections.unmodifiableList(subscriptions);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }
}
