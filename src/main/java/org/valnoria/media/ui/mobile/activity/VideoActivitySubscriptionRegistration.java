/*
 * Connects a VideoActivity to the event bus through four Subscription objects, each routing one
 * event type to the matching handler. The constructor merges them with the base registration's
 * subscriptions into one read-only list. The activity is held only through a weak reference. Once
 * it is collected, handle skips the call and returns false, and getTarget returns null. All four
 * subscriptions deliver on ThreadMode.CURRENT.
 */
package org.valnoria.media.ui.mobile.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.DownloadItemEvent;
import org.valnoria.media.event.NetworkUnavailableEvent;
import org.valnoria.media.event.ShareItemEvent;
import org.valnoria.media.event.WatchVideoEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class VideoActivitySubscriptionRegistration extends BaseActivitySubscriptionRegistration {

    /**
     * One weak reference is shared by all four subscriptions, so this registration never keeps the
     * activity alive.
     */
    private final WeakReference<VideoActivity> targetRef;
    private final List<Subscription<?>> subscriptions;

    public VideoActivitySubscriptionRegistration(VideoActivity activity) {
        super(activity);
        targetRef = new WeakReference<VideoActivity>(activity);
        // Field initializers run after super and before this body, so the four subscriptions
        // already exist when they are added here.
        List<Subscription<?>> subscriptions = new ArrayList<Subscription<?>>();
        // The base subscriptions come first, followed by share, watch, network and download.
        subscriptions.addAll(super.getSubscriptions());
        subscriptions.add(shareItemEventSubscription);
        subscriptions.add(watchVideoEventSubscription);
        subscriptions.add(networkUnavailableEventSubscription);
        subscriptions.add(downloadItemEventSubscription);
        // getSubscriptions returns this same unmodifiable list on every call.
        this.subscriptions = Collections.unmodifiableList(subscriptions);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }

    private Subscription<ShareItemEvent> shareItemEventSubscription = new Subscription<ShareItemEvent>() {
        @Override
        public boolean handle(ShareItemEvent shareItemEvent) {
            // The reference is read once into a local, so the null check and the call see the same
            // object even if collection happens in between.
            VideoActivity target = targetRef.get();
            if (target != null) {
                target.onShareItemEvent(shareItemEvent);
            }
            // The result tells the bus whether the event reached a live activity.
            return target != null;
        }

        @Override
        public Class<ShareItemEvent> getEventClass() {
            return ShareItemEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        @Override
        public VideoActivity getTarget() {
            return targetRef.get();
        }

        // Equality compares targets only. Two subscriptions with the same live activity are equal
        // even if they handle different event types. Once the activity is gone, this equals
        // nothing, not even itself.
        @Override
        public boolean equals(Object o) {
            return o instanceof Subscription
                    && getTarget() != null
                    && getTarget().equals(((Subscription<?>) o).getTarget());
        }
    };

    private Subscription<WatchVideoEvent> watchVideoEventSubscription = new Subscription<WatchVideoEvent>() {
        @Override
        public boolean handle(WatchVideoEvent watchVideoEvent) {
            VideoActivity target = targetRef.get();
            if (target != null) {
                // This may start the player activity, or finish the activity if playback isn't
                // available.
                target.onWatchVideoEvent(watchVideoEvent);
            }
            return target != null;
        }

        @Override
        public Class<WatchVideoEvent> getEventClass() {
            return WatchVideoEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        @Override
        public VideoActivity getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object o) {
            // Uses the same target-only equality as the share subscription.
            return o instanceof Subscription
                    && getTarget() != null
                    && getTarget().equals(((Subscription<?>) o).getTarget());
        }
    };

    private Subscription<NetworkUnavailableEvent> networkUnavailableEventSubscription = new Subscription<NetworkUnavailableEvent>() {
        @Override
        public boolean handle(NetworkUnavailableEvent networkUnavailableEvent) {
            VideoActivity target = targetRef.get();
            if (target != null) {
                // This reaches VideoActivity's override, which hands the event to the base class.
                target.onNetworkUnavailableEvent(networkUnavailableEvent);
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
        public VideoActivity getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object o) {
            // Uses the same target-only equality as the other three subscriptions.
            return o instanceof Subscription
                    && getTarget() != null
                    && getTarget().equals(((Subscription<?>) o).getTarget());
        }
    };

    private Subscription<DownloadItemEvent> downloadItemEventSubscription = new Subscription<DownloadItemEvent>() {
        @Override
        public boolean handle(DownloadItemEvent downloadItemEvent) {
            VideoActivity target = targetRef.get();
            if (target != null) {
                // Downloading uses the event's own language and item ids, not the activity's
                // fields.
                target.onDownloadItemEvent(downloadItemEvent);
            }
            return target != null;
        }

        @Override
        public Class<DownloadItemEvent> getEventClass() {
            return DownloadItemEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        @Override
        public VideoActivity getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object o) {
            // Matches the other subscriptions, so any of the four may compare equal to this one.
            return o instanceof Subscription
                    && getTarget() != null
                    && getTarget().equals(((Subscription<?>) o).getTarget());
        }
    };

}
