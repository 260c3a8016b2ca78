/*
 * Registers one bus subscription that forwards NetworkUnavailableEvent to the activity's handler.
 * The activity is reached only through a weak reference. Once the activity has been collected,
 * handling an event does nothing and reports false, and getTarget returns null.
 */
package org.valnoria.media.ui.tv.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.NetworkUnavailableEvent;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

/**
 * Binds NetworkUnavailableEvent to TvAVPlayerActivity.onNetworkUnavailableEvent for the bus,
 * holding the activity only weakly.
 */
public class TvAVPlayerActivitySubscriptionRegistration implements SubscriptionRegistration {
    /**
     * Read by every method of the anonymous subscription; the activity is never held strongly
     * here.
     */
    private final WeakReference<TvAVPlayerActivity> targetRef;
    private final List<Subscription<?>> subscriptions;
    private Subscription<NetworkUnavailableEvent> subscription = new Subscription<NetworkUnavailableEvent>() {
        @Override
        public boolean handle(NetworkUnavailableEvent event) {
            TvAVPlayerActivity target = targetRef.get();
            if (target != null) {
                target.onNetworkUnavailableEvent(event);
            }
            // true when the activity was still reachable and received the event, false when the
            // reference had already been cleared.
            return target != null;
        }

        @Override
        public Class<NetworkUnavailableEvent> getEventClass() {
            return NetworkUnavailableEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        @Override
        public TvAVPlayerActivity getTarget() {
            return targetRef.get();
        }

        // Two subscriptions count as equal when both point at the same live target, whatever their
        // event class. Once this target is collected, equals returns false for every argument.
        @Override
        public boolean equals(Object other) {
            return other instanceof Subscription
                && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
        }
    };

    public TvAVPlayerActivitySubscriptionRegistration(TvAVPlayerActivity target) {
        this.targetRef = new WeakReference<>(target);
        // The list holds exactly this one subscription. It is wrapped as unmodifiable, so add or
        // remove on the returned list throws UnsupportedOperationException.
        List<Subscription<?>> subscriptions = new ArrayList<>();
        subscriptions.add(subscription);
        this.subscriptions = Collections.unmodifiableList(subscriptions);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }
}
