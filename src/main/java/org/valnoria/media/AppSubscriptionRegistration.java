/*
 * Connects App's three @Subscribe handlers to the pocketbus bus. Each anonymous Subscription
 * serves one event type (screen, toast or analytics event) and forwards it to the App held through
 * a weak reference, reporting false once that App has been collected. The constructor stores the
 * reference and collects the three subscriptions into the read-only list that the bus reads
 * through getSubscriptions.
 */
package org.valnoria.media;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.LDSAnalyticsEvent;
import org.valnoria.media.event.LDSAnalyticsScreenEvent;
import org.valnoria.media.event.ToastEvent;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

@SuppressWarnings("unchecked")
public class AppSubscriptionRegistration implements SubscriptionRegistration {

    // region Constant Fields

    private final Subscription<LDSAnalyticsScreenEvent> screenEventSubscription = new Subscription<LDSAnalyticsScreenEvent>() {

        @Override
        public boolean handle(LDSAnalyticsScreenEvent event) {
            // Read once into a local so the null check and the call use the same object; a second
            // get() could return null in between.
            App target = targetRef.get();
            if (target != null) {
                target.onLogScreenEvent(event);
            }
            // True only when the event reached a live App.
            return target != null;
        }

        @Override
        public Class<LDSAnalyticsScreenEvent> getEventClass() {
            return LDSAnalyticsScreenEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        @Override
        public App getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object object) {
            // Equality looks only at targets, so any two subscriptions on the same App are equal
            // whatever their event type. Once the App is collected, a subscription equals nothing,
            // not even itself.
            return (object instanceof Subscription) && getTarget() != null && getTarget().equals(((Subscription)object).getTarget());
        }
    };

    private final Subscription<ToastEvent> toastEventSubscription = new Subscription<ToastEvent>() {

        @Override
        public boolean handle(ToastEvent event) {
            App target = targetRef.get();
            if (target != null) {
                target.onToastEvent(event);
            }
            return target != null;
        }

        @Override
        public Class<ToastEvent> getEventClass() {
            return ToastEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        @Override
        public App getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object object) {
            return (object instanceof Subscription) && getTarget() != null && getTarget().equals(((Subscription)object).getTarget());
        }
    };

    private final Subscription<LDSAnalyticsEvent> logEventSubscription = new Subscription<LDSAnalyticsEvent>() {

        @Override
        public boolean handle(LDSAnalyticsEvent event) {
            App target = targetRef.get();
            if (target != null) {
                target.onLogEvent(event);
            }
            return target != null;
        }

        @Override
        public Class<LDSAnalyticsEvent> getEventClass() {
            return LDSAnalyticsEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        @Override
        public App getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object object) {
            return (object instanceof Subscription) && getTarget() != null && getTarget().equals(((Subscription)object).getTarget());
        }
    };

    // endregion

    // region Fields

    private final List<Subscription<?>> subscriptions;
    /**
     * Weak, so this registration does not keep the App reachable.
     */
    private final WeakReference<App> targetRef;

    // endregion

    // region Constructors

    public AppSubscriptionRegistration(App target) {
        // The subscription fields were created before this line but read targetRef only when
        // called, so assigning it here is in time.
        targetRef = new WeakReference<>(target);

        List<Subscription<?>> subs = new ArrayList<>();
        subs.add(screenEventSubscription);
        subs.add(toastEventSubscription);
        subs.add(logEventSubscription);
        // The order is screen, toast, then log subscription; the wrapper stops callers from
        // changing the list.
        subscriptions = Collections.unmodifiableList(subs);
    }

    // endregion

    @Override
    public List<Subscription<?>> getSubscriptions() {
        // Returns the same list on every call.
        return subscriptions;
    }
}
