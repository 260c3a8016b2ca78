/*
 * Connects the PlayerControlsFragment's LiveAudioInfoEvent handler to the pocketbus bus through a
 * weakly held target. The constructor builds a one-entry, unmodifiable subscription list that
 * getSubscriptions returns. When an event is delivered, the subscription looks up the fragment and
 * calls its handle method, and asks the bus to run it on the main thread.
 */
package org.valnoria.media.ui.tv.fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.LiveAudioInfoEvent;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

/**
 * Provides the bus subscriptions of the PlayerControlsFragment
 */
public class PlayerControlsFragmentSubscriptionRegistration implements SubscriptionRegistration {

    /**
     * Held weakly so the registration does not keep the fragment alive; once the fragment is
     * collected, handle returns false.
     */
    private final WeakReference<PlayerControlsFragment> targetRef;
    private final List<Subscription<?>> subscriptions;

    public PlayerControlsFragmentSubscriptionRegistration(PlayerControlsFragment target) {
        targetRef = new WeakReference<>(target);

        // Field initializers run before the constructor body, so liveAudioInfoSubscription is
        // already set when it is added here.
        List<Subscription<?>> list = new ArrayList<>();
        list.add(liveAudioInfoSubscription);
        subscriptions = Collections.unmodifiableList(list);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }

    private Subscription<org.valnoria.media.event.LiveAudioInfoEvent> liveAudioInfoSubscription = new Subscription<LiveAudioInfoEvent>() {
        // <editor-fold defaultstate="collapsed" desc="pocketbus.Subscription implementation">
        @Override
        public boolean handle(LiveAudioInfoEvent event) {
            PlayerControlsFragment target = targetRef.get();
            if (target != null) {
                target.handle(event);
            }
            // Tells the bus whether the event reached a live target.
            return target != null;
        }

        @Override
        public Class<org.valnoria.media.event.LiveAudioInfoEvent> getEventClass() {
            return org.valnoria.media.event.LiveAudioInfoEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.MAIN;
        }

        @Override
        public PlayerControlsFragment getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object o) {
            // Two subscriptions are equal when both point to the same non-null target, whatever
            // their event types.
            return o instanceof Subscription && getTarget() != null &&
                    getTarget().equals(((Subscription) o).getTarget());
        }
        // </editor-fold>
    };
}
