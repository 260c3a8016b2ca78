/*
 * Connects BaseActivity's two @Subscribe handlers, for toolbar colour changes and catalog updates,
 * to the bus. Each subscription reports its event class and the MAIN thread mode, and forwards the
 * event to the activity. The activity is reached through a weak reference. The anonymous
 * subscriptions are built before the constructor sets targetRef, but they only read it when
 * called. The constructor fixes both subscriptions into an unmodifiable list, which
 * getSubscriptions returns every time.
 */
package org.valnoria.media.ui.mobile.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.CatalogUpdateAvailableEvent;
import org.valnoria.media.event.ToolbarColorChangeEvent;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

public class BaseActivitySubscriptionRegistration implements SubscriptionRegistration {

    private Subscription<ToolbarColorChangeEvent> toolbarColorChangeEventSubscription =
            new Subscription<ToolbarColorChangeEvent>() {
                @Override
                public boolean handle(ToolbarColorChangeEvent event) {
                    BaseActivity target = targetRef.get();
                    if (target != null) {
                        target.onToolbarColorChangeEvent(event);
                    }
                    // Returns true only when the event reached a live activity, and false once the
                    // activity has been garbage-collected.
                    return target != null;
                }

                @Override
                public Class<ToolbarColorChangeEvent> getEventClass() {
                    return ToolbarColorChangeEvent.class;
                }

                @Override
                public ThreadMode getThreadMode() {
                    return ThreadMode.MAIN;
                }

                @Override
                public BaseActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    // Two subscriptions are equal when they point to the same live activity,
                    // whatever their event type. Once the activity is collected, this one equals
                    // nothing.
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    private Subscription<CatalogUpdateAvailableEvent> catalogUpdateAvailableEventSubscription =
            new Subscription<CatalogUpdateAvailableEvent>() {
                @Override
                public boolean handle(CatalogUpdateAvailableEvent event) {
                    BaseActivity target = targetRef.get();
                    if (target != null) {
                        target.onCatalogUpdateAvailableEvent(event);
                    }
                    return target != null;
                }

                @Override
                public Class<CatalogUpdateAvailableEvent> getEventClass() {
                    return CatalogUpdateAvailableEvent.class;
                }

                @Override
                public ThreadMode getThreadMode() {
                    return ThreadMode.MAIN;
                }

                @Override
                public BaseActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    // Same target-based equality as the toolbar subscription.
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    private final WeakReference<BaseActivity> targetRef;
    private final List<Subscription<?>> subscriptions;

    public BaseActivitySubscriptionRegistration(BaseActivity target) {
        // A weak reference, so registering with the bus does not by itself keep the activity in
        // memory.
        targetRef = new WeakReference<BaseActivity>(target);

        List<Subscription<?>> subscriptions = new ArrayList<Subscription<?>>();
        subscriptions.add(toolbarColorChangeEventSubscription);
        subscriptions.add(catalogUpdateAvailableEventSubscription);
        // The list order is toolbar colour first, then catalog update; callers cannot change it.
        this.subscriptions = Collections.unmodifiableList(subscriptions);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }
}
