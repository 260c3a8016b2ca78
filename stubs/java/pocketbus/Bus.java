// Replacement for the unserved pocketbus library: only the members this app calls. Subscriptions come
// from the registry the app sets (BusRegistry and the checked-in *SubscriptionRegistration classes).
package pocketbus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pocketbus.internal.Registry;

/**
 * Delivers each posted event to the registered subscriptions whose event class is the event's own
 * class (exactly: each generated subscription names one concrete class, and App has separate ones
 * for LDSAnalyticsEvent and LDSAnalyticsScreenEvent), on the thread of the subscription's
 * ThreadMode.
 */
public class Bus {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    /**
     * In registration order. Kept by identity: the generated subscriptions are equal whenever they
     * share a target, so equals/contains would mix up the subscriptions of one target.
     */
    private final List<Subscription<?>> subscriptions = new ArrayList<>();
    private final Map<Class<?>, Object> stickyEvents = new HashMap<>();
    private Registry registry;

    Bus() {
    }

    public synchronized void setRegistry(Registry registry) {
        this.registry = registry;
    }

    /**
     * Adds the target's subscriptions and hands them the sticky events of their classes.
     */
    public void register(Object target) {
        List<Subscription<?>> stickySubscriptions = new ArrayList<>();
        List<Object> stickyEventsToDeliver = new ArrayList<>();
        synchronized (this) {
            SubscriptionRegistration registration = registry.getRegistration(target);
            if (registration == null) {
                throw new IllegalArgumentException("No subscription registration for " + target);
            }
            for (Subscription<?> subscription : registration.getSubscriptions()) {
                subscriptions.add(subscription);
                Object sticky = stickyEvents.get(subscription.getEventClass());
                if (sticky != null) {
                    stickySubscriptions.add(subscription);
                    stickyEventsToDeliver.add(sticky);
                }
            }
        }
        for (int i = 0; i < stickySubscriptions.size(); i++) {
            deliver(stickySubscriptions.get(i), stickyEventsToDeliver.get(i));
        }
    }

    /**
     * Drops the target's subscriptions, and those whose target has been collected.
     */
    public synchronized void unregister(Object target) {
        for (Iterator<Subscription<?>> it = subscriptions.iterator(); it.hasNext(); ) {
            Object subscribed = it.next().getTarget();
            if (subscribed == target || subscribed == null) {
                it.remove();
            }
        }
    }

    public void post(Object event) {
        List<Subscription<?>> matching = new ArrayList<>();
        synchronized (this) {
            for (Subscription<?> subscription : subscriptions) {
                if (subscription.getEventClass() == event.getClass()) {
                    matching.add(subscription);
                }
            }
        }
        for (Subscription<?> subscription : matching) {
            deliver(subscription, event);
        }
    }

    /**
     * Posts the event and keeps it as the last event of its class for later registrations.
     */
    public void postSticky(Object event) {
        synchronized (this) {
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    public synchronized void removeSticky(Class<?> eventClass) {
        stickyEvents.remove(eventClass);
    }

    private void deliver(final Subscription<?> subscription, final Object event) {
        switch (subscription.getThreadMode()) {
            case MAIN:
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    handle(subscription, event);
                } else {
                    mainHandler.post(() -> handle(subscription, event));
                }
                break;
            case BACKGROUND:
                backgroundExecutor.execute(() -> handle(subscription, event));
                break;
            default:
                handle(subscription, event);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private void handle(Subscription<?> subscription, Object event) {
        // false: the target has been collected, so the subscription is dead.
        if (!((Subscription<Object>) subscription).handle(event)) {
            remove(subscription);
        }
    }

    private synchronized void remove(Subscription<?> subscription) {
        for (Iterator<Subscription<?>> it = subscriptions.iterator(); it.hasNext(); ) {
            if (it.next() == subscription) {
                it.remove();
            }
        }
    }

    public static class Builder {

        public Bus build() {
            return new Bus();
        }
    }
}
