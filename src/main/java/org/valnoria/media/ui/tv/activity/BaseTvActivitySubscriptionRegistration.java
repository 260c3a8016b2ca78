/*
 * Connects BaseTvActivity's catalog update handler to the bus's Subscription interface, with a
 * single subscription exposed through getSubscriptions. The activity is held through a
 * WeakReference, so this registration does not keep it reachable. Once the activity has been
 * collected, handle runs nothing and returns false, and getTarget returns null.
 */
package org.valnoria.media.ui.tv.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.CatalogUpdateAvailableEvent;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

public class BaseTvActivitySubscriptionRegistration implements SubscriptionRegistration {
    /**
     * Weak, so the activity can be garbage collected while this registration object still exists.
     */
    private final WeakReference<BaseTvActivity> targetRef;
    private final List<Subscription<?>> subscriptions;
    private Subscription<CatalogUpdateAvailableEvent> subscription = new Subscription<CatalogUpdateAvailableEvent>() {
        @Override
        public boolean handle(CatalogUpdateAvailableEvent event) {
            BaseTvActivity target = targetRef.get();
            if (target != null) {
                target.handle(event);
            }
            // Returns whether the handler actually ran, which is false once the activity has been
            // collected.
            return target != null;
        }

        @Override
        public Class<CatalogUpdateAvailableEvent> getEventClass() {
            return CatalogUpdateAvailableEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        @Override
        public BaseTvActivity getTarget() {
            return targetRef.get();
        }

        // Equality depends only on the target. Two subscriptions are equal when their targets are
        // equal, and a collected target makes this equal to nothing, not even itself.
        @Override
        public boolean equals(Object other) {
            return other instanceof Subscription
                && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
        }
    };

    public BaseTvActivitySubscriptionRegistration(BaseTvActivity target) {
        this.targetRef = new WeakReference<>(target);
        List<Subscription<?>> subscriptions = new ArrayList<>();
        subscriptions.add(subscription);
        // The list is built once and is read-only; a subclass registration copies it and appends
        // its own entries.
        this.subscriptions = Collections.unmodifiableList(subscriptions);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }
}
