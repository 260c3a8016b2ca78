/*
 * Bus registration for TVAVActivity. Its list holds the inherited catalog update subscription
 * first, then one that sends network-unavailable events to onNetworkUnavailableEvent. Both hold
 * the activity weakly. Once the activity is collected, handle delivers nothing and returns false.
 */
package org.valnoria.media.ui.tv.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.NetworkUnavailableEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class TVAVActivitySubscriptionRegistration extends BaseTvActivitySubscriptionRegistration {
    /**
     * A separate weak reference typed as TVAVActivity, so the handler can call the subclass method
     * without a cast.
     */
    private final WeakReference<TVAVActivity> targetRef;
    private final List<Subscription<?>> subscriptions;
    private Subscription<NetworkUnavailableEvent> subscription = new Subscription<NetworkUnavailableEvent>() {
        @Override
        public boolean handle(NetworkUnavailableEvent event) {
            TVAVActivity target = targetRef.get();
            if (target != null) {
                target.onNetworkUnavailableEvent(event);
            }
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
        public TVAVActivity getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object other) {
            // Equal whenever both targets are the same non-null activity, so this subscription and
            // the inherited one, which share a target, compare equal to each other.
            return other instanceof Subscription
                && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
        }
    };

    public TVAVActivitySubscriptionRegistration(TVAVActivity target) {
        super(target);
        this.targetRef = new WeakReference<>(target);
        List<Subscription<?>> subscriptions = new ArrayList<>();
        // Field initializers run after super(target), so subscription is ready below. Calling
        // super.getSubscriptions explicitly reads the base list, not this class's override, which
        // would still be null at this point.
        subscriptions.addAll(super.getSubscriptions());
        subscriptions.add(subscription);
        this.subscriptions = Collections.unmodifiableList(subscriptions);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }
}
