/*
 * Connects a UtilActivity to the bus. It joins the base class's subscriptions with one
 * subscription for each of the activity's three event handlers. Each subscription reaches the
 * activity through a single shared weak reference, so registration never keeps the activity alive.
 * After the activity is garbage-collected, handling does nothing and reports false. The combined
 * list is built once in the constructor and returned unchanged by getSubscriptions.
 */
package org.valnoria.media.ui.mobile.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.DownloadedSelectedEvent;
import org.valnoria.media.event.HistoryMapSelectedEvent;
import org.valnoria.media.event.NetworkUnavailableEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class UtilActivitySubscriptionRegistration extends BaseActivitySubscriptionRegistration {

    /**
     * The anonymous subscriptions are field initializers, so they are created before targetRef is
     * assigned in the constructor. This works because they read targetRef only when their methods
     * run.
     */
    private Subscription<HistoryMapSelectedEvent> historyMapSelectedEventSubscription =
            new Subscription<HistoryMapSelectedEvent>() {
                @Override
                public boolean handle(HistoryMapSelectedEvent event) {
                    UtilActivity target = targetRef.get();
                    if (target != null) {
                        target.onHistoryMapSelectedEvent(event);
                    }
                    // The result tells the caller whether the activity was still reachable and the
                    // handler actually ran.
                    return target != null;
                }

                @Override
                public Class<HistoryMapSelectedEvent> getEventClass() {
                    return HistoryMapSelectedEvent.class;
                }

                @Override
                public ThreadMode getThreadMode() {
                    return ThreadMode.CURRENT;
                }

                @Override
                public UtilActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    // Equality depends only on the target activity, not on the event type. Any two
                    // subscriptions for the same live activity compare equal. Once the activity is
                    // collected, a subscription equals nothing, not even itself.
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    private Subscription<DownloadedSelectedEvent> downloadedSelectedEventSubscription =
            new Subscription<DownloadedSelectedEvent>() {
                @Override
                public boolean handle(DownloadedSelectedEvent event) {
                    UtilActivity target = targetRef.get();
                    if (target != null) {
                        target.onDownloadedSelectedEvent(event);
                    }
                    return target != null;
                }

                @Override
                public Class<DownloadedSelectedEvent> getEventClass() {
                    return DownloadedSelectedEvent.class;
                }

                @Override
                public ThreadMode getThreadMode() {
                    return ThreadMode.CURRENT;
                }

                @Override
                public UtilActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    private Subscription<NetworkUnavailableEvent> networkUnavailableEventSubscription =
            new Subscription<NetworkUnavailableEvent>() {
                @Override
                public boolean handle(NetworkUnavailableEvent event) {
                    UtilActivity target = targetRef.get();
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
                public UtilActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    /**
     * A weak reference, so a registration that outlives its activity does not stop the activity
     * from being garbage-collected.
     */
    private final WeakReference<UtilActivity> targetRef;
    private final List<Subscription<?>> subscriptions;

    public UtilActivitySubscriptionRegistration(UtilActivity target) {
        super(target);
        targetRef = new WeakReference<UtilActivity>(target);

        // The base class's subscriptions come first, followed by the three for this class. The
        // list is wrapped as unmodifiable, so callers of getSubscriptions cannot add or remove
        // entries.
        List<Subscription<?>> subscriptions = new ArrayList<Subscription<?>>();
        subscriptions.addAll(super.getSubscriptions());
        subscriptions.add(historyMapSelectedEventSubscription);
        subscriptions.add(downloadedSelectedEventSubscription);
        subscriptions.add(networkUnavailableEventSubscription);
        this.subscriptions = Collections.unmodifiableList(subscriptions);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }
}
