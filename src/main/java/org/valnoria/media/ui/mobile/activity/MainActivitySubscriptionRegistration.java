/*
 * Supplies pocketbus Subscription objects that route bus events to a MainActivity while holding
 * the activity only through a WeakReference. There is one subscription per event type the activity
 * handles. Each handle reads the reference, calls the matching MainActivity method if the activity
 * still exists, and reports whether it did. The constructor joins the base registration's
 * subscriptions with these nine into one read-only list, which getSubscriptions returns.
 */
package org.valnoria.media.ui.mobile.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.CollectionSelectedEvent;
import org.valnoria.media.event.DownloadItemEvent;
import org.valnoria.media.event.FeatureQuerySelectedEvent;
import org.valnoria.media.event.ItemSelectedEvent;
import org.valnoria.media.event.MediaItemPopupItemSelectedEvent;
import org.valnoria.media.event.NetworkUnavailableEvent;
import org.valnoria.media.event.PlayListSelectedEvent;
import org.valnoria.media.event.ShareFeatureEvent;
import org.valnoria.media.event.ShareItemEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class MainActivitySubscriptionRegistration extends BaseActivitySubscriptionRegistration {

    // --------------------------------------------------------------
    // Subscriptions
    // --------------------------------------------------------------

    private Subscription<NetworkUnavailableEvent> networkUnavailableSubscription =
            new Subscription<NetworkUnavailableEvent>() {
                // handle reads targetRef when it is called, not when this object is built, so it
                // does not matter that targetRef is assigned in the constructor body after these
                // field initializers have run.
                @Override
                public boolean handle(NetworkUnavailableEvent event) {
                    // The reference is read once into a local, so the null check and the call use
                    // the same object even if the collector clears targetRef in between.
                    MainActivity target = targetRef.get();
                    if (target != null) {
                        target.onNetworkUnavailableEvent(event);
                    }
                    // The result reports delivery: false means the weak reference was cleared and
                    // the event reached no handler.
                    return target != null;
                }

                @Override
                public Class<NetworkUnavailableEvent> getEventClass() {
                    return NetworkUnavailableEvent.class;
                }

                @Override
                public ThreadMode getThreadMode() {
                    // CURRENT is the thread mode returned by every subscription here; none asks
                    // for a particular thread.
                    return ThreadMode.CURRENT;
                }

                @Override
                public MainActivity getTarget() {
                    // May return null once the activity has been collected, so callers of
                    // getTarget must expect that.
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    // Equality looks only at the target, not the event class, so while the
                    // activity lives any two of the nine subscriptions, or one of these and any
                    // other subscription aimed at the same activity, compare equal; once the
                    // target is gone, equals is false even against itself.
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    /**
     * Routes DownloadItemEvent to onDownloadMediaEvent, whose name differs from the event's;
     * renaming either handler needs the call here changed to match.
     */
    private Subscription<DownloadItemEvent> downloadItemSubscription =
            new Subscription<DownloadItemEvent>() {
                @Override
                public boolean handle(DownloadItemEvent event) {
                    MainActivity target = targetRef.get();
                    if (target != null) {
                        target.onDownloadMediaEvent(event);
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
                public MainActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    /**
     * Routes PlayListSelectedEvent to onPlayListSelectedEvent, guarded by the same weak-reference
     * check as the other subscriptions.
     */
    private Subscription<PlayListSelectedEvent> playListSelectedSubscription =
            new Subscription<PlayListSelectedEvent>() {
                @Override
                public boolean handle(PlayListSelectedEvent event) {
                    MainActivity target = targetRef.get();
                    if (target != null) {
                        target.onPlayListSelectedEvent(event);
                    }
                    return target != null;
                }

                @Override
                public Class<PlayListSelectedEvent> getEventClass() {
                    return PlayListSelectedEvent.class;
                }

                @Override
                public ThreadMode getThreadMode() {
                    return ThreadMode.CURRENT;
                }

                @Override
                public MainActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    /**
     * Routes ItemSelectedEvent to onItemSelectedEvent, which opens an item screen through
     * startItemActivity.
     */
    private Subscription<ItemSelectedEvent> itemSelectedSubscription =
            new Subscription<ItemSelectedEvent>() {
                @Override
                public boolean handle(ItemSelectedEvent event) {
                    MainActivity target = targetRef.get();
                    if (target != null) {
                        target.onItemSelectedEvent(event);
                    }
                    return target != null;
                }

                @Override
                public Class<ItemSelectedEvent> getEventClass() {
                    return ItemSelectedEvent.class;
                }

                @Override
                public ThreadMode getThreadMode() {
                    return ThreadMode.CURRENT;
                }

                @Override
                public MainActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    /**
     * Routes FeatureQuerySelectedEvent to onFeatureQuerySelectedEvent, which reaches the same
     * startItemActivity as item selection.
     */
    private Subscription<FeatureQuerySelectedEvent> featureQuerySelectedSubscription =
            new Subscription<FeatureQuerySelectedEvent>() {
                @Override
                public boolean handle(FeatureQuerySelectedEvent event) {
                    MainActivity target = targetRef.get();
                    if (target != null) {
                        target.onFeatureQuerySelectedEvent(event);
                    }
                    return target != null;
                }

                @Override
                public Class<FeatureQuerySelectedEvent> getEventClass() {
                    return FeatureQuerySelectedEvent.class;
                }

                @Override
                public ThreadMode getThreadMode() {
                    return ThreadMode.CURRENT;
                }

                @Override
                public MainActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    /**
     * Routes ShareItemEvent to onShareMediaEvent, another handler whose name does not follow the
     * event name.
     */
    private Subscription<ShareItemEvent> shareItemSubscription =
            new Subscription<ShareItemEvent>() {
                @Override
                public boolean handle(ShareItemEvent event) {
                    MainActivity target = targetRef.get();
                    if (target != null) {
                        target.onShareMediaEvent(event);
                    }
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
                public MainActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    /**
     * Routes ShareFeatureEvent to onShareFeatureEvent.
     */
    private Subscription<ShareFeatureEvent> shareFeatureSubscription =
            new Subscription<ShareFeatureEvent>() {
                @Override
                public boolean handle(ShareFeatureEvent event) {
                    MainActivity target = targetRef.get();
                    if (target != null) {
                        target.onShareFeatureEvent(event);
                    }
                    return target != null;
                }

                @Override
                public Class<ShareFeatureEvent> getEventClass() {
                    return ShareFeatureEvent.class;
                }

                @Override
                public ThreadMode getThreadMode() {
                    return ThreadMode.CURRENT;
                }

                @Override
                public MainActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    /**
     * Routes CollectionSelectedEvent to onCollectionSelectedEvent, which chooses between the media
     * and collection screens.
     */
    private Subscription<CollectionSelectedEvent> collectionSelectedSubscription =
            new Subscription<CollectionSelectedEvent>() {
                @Override
                public boolean handle(CollectionSelectedEvent event) {
                    MainActivity target = targetRef.get();
                    if (target != null) {
                        target.onCollectionSelectedEvent(event);
                    }
                    return target != null;
                }

                @Override
                public Class<CollectionSelectedEvent> getEventClass() {
                    return CollectionSelectedEvent.class;
                }

                @Override
                public ThreadMode getThreadMode() {
                    return ThreadMode.CURRENT;
                }

                @Override
                public MainActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    /**
     * Routes MediaItemPopupItemSelectedEvent to onMediaItemPopupItemSelectedEvent.
     */
    private Subscription<MediaItemPopupItemSelectedEvent> mediaItemPopupItemSelectedSubscription =
            new Subscription<MediaItemPopupItemSelectedEvent>() {
                @Override
                public boolean handle(MediaItemPopupItemSelectedEvent event) {
                    MainActivity target = targetRef.get();
                    if (target != null) {
                        target.onMediaItemPopupItemSelectedEvent(event);
                    }
                    return target != null;
                }

                @Override
                public Class<MediaItemPopupItemSelectedEvent> getEventClass() {
                    // Returns the same class as the subscription's generic parameter, so the
                    // declared and reported event types agree.
                    return MediaItemPopupItemSelectedEvent.class;
                }

                @Override
                public ThreadMode getThreadMode() {
                    return ThreadMode.CURRENT;
                }

                @Override
                public MainActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };



    // --------------------------------------------------------------
    // Register
    // --------------------------------------------------------------

    private final WeakReference<MainActivity> targetRef;
    /**
     * Holds the base class's subscriptions followed by the nine declared above; set once in the
     * constructor and never reassigned.
     */
    private final List<Subscription<?>> subscriptions;

    /**
     * Builds the combined list once per registration; getSubscriptions then returns that same list
     * on every call.
     */
    public MainActivitySubscriptionRegistration(MainActivity target) {
        // The base constructor receives the activity as well and builds its own subscriptions from
        // it.
        super(target);
        targetRef = new WeakReference<MainActivity>(target);

        List<Subscription<?>> subscriptions = new ArrayList<Subscription<?>>();
        // super.getSubscriptions is needed here, because this class's override would return the
        // subscriptions field, which is still null at this point.
        subscriptions.addAll(super.getSubscriptions());

        // Added after the base entries, in this fixed order; for example, a base list of two
        // entries gives eleven in total.
        subscriptions.add(networkUnavailableSubscription);
        subscriptions.add(downloadItemSubscription);
        subscriptions.add(playListSelectedSubscription);
        subscriptions.add(itemSelectedSubscription);
        subscriptions.add(featureQuerySelectedSubscription);
        subscriptions.add(shareItemSubscription);
        subscriptions.add(shareFeatureSubscription);
        subscriptions.add(collectionSelectedSubscription);
        subscriptions.add(mediaItemPopupItemSelectedSubscription);

        // Wrapped read-only, so callers cannot add or remove entries; any attempt throws
        // UnsupportedOperationException.
        this.subscriptions = Collections.unmodifiableList(subscriptions);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        // Returns the combined list rather than the base class's own, so one call gives callers
        // every entry.
        return subscriptions;
    }
}
