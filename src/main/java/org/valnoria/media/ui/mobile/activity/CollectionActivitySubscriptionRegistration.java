/*
 * Connects a CollectionActivity to the event bus. It holds one Subscription per event type the
 * activity handles, and each one passes its event to a fixed activity method. The constructor puts
 * the base registration's subscriptions and these seven into one unmodifiable list, and
 * getSubscriptions hands that list to the bus. Each subscription reaches the activity only through
 * the shared targetRef, so this class does not keep the activity reachable. After the activity is
 * collected, handlers skip the call and return false, and getTarget yields null.
 */
package org.valnoria.media.ui.mobile.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.CollectionSelectedEvent;
import org.valnoria.media.event.DownloadItemEvent;
import org.valnoria.media.event.ItemSelectedEvent;
import org.valnoria.media.event.MediaItemPopupItemSelectedEvent;
import org.valnoria.media.event.NetworkUnavailableEvent;
import org.valnoria.media.event.ShareItemEvent;
import org.valnoria.media.event.SubtitleChangedEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class CollectionActivitySubscriptionRegistration extends BaseActivitySubscriptionRegistration {

    /**
     * Delivers CollectionSelectedEvent to onCollectionSelectedEvent. This field initializer runs
     * before the constructor assigns targetRef. That works because the anonymous class reads
     * targetRef only when handle or getTarget is called, never while being created.
     */
    private Subscription<CollectionSelectedEvent> collectionSelectedEventSubscription =
            new Subscription<CollectionSelectedEvent>() {
                @Override
                public boolean handle(CollectionSelectedEvent event) {
                    // The reference is read once into a local, so the null check and the call act
                    // on the same object even if the activity is collected between them.
                    CollectionActivity target = targetRef.get();
                    if (target != null) {
                        target.onCollectionSelectedEvent(event);
                    }
                    // True when the event reached the activity, false when the activity had
                    // already been collected.
                    return target != null;
                }

                @Override
                public Class<CollectionSelectedEvent> getEventClass() {
                    return CollectionSelectedEvent.class;
                }

                @Override
                public ThreadMode getThreadMode() {
                    // CURRENT runs the handler on whichever thread posted the event, so nothing
                    // here moves the activity call onto the main thread.
                    return ThreadMode.CURRENT;
                }

                @Override
                public CollectionActivity getTarget() {
                    // Looks the activity up afresh on each call; the result is null once it has
                    // been collected.
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    // Only targets are compared. Any two subscriptions pointing at the same live
                    // activity are equal whatever their event class. A subscription whose activity
                    // is gone equals nothing, not even itself, because a null target fails the
                    // check.
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    /**
     * Delivers ItemSelectedEvent to onItemSelectedEvent, using the same weak-target lookup and the
     * same equality rule as the subscription above.
     */
    private Subscription<ItemSelectedEvent> itemSelectedEventSubscription =
            new Subscription<ItemSelectedEvent>() {
                @Override
                public boolean handle(ItemSelectedEvent event) {
                    CollectionActivity target = targetRef.get();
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
                public CollectionActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    /**
     * DownloadItemEvent goes to onDownloadMediaEvent. The method name does not follow the event
     * name, so renaming either one means changing this call by hand.
     */
    private Subscription<DownloadItemEvent> downloadItemEventSubscription =
            new Subscription<DownloadItemEvent>() {
                @Override
                public boolean handle(DownloadItemEvent event) {
                    CollectionActivity target = targetRef.get();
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
                public CollectionActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    /**
     * ShareItemEvent goes to onShareMediaEvent here, not to an onShareItemEvent method as in
     * EventActivity and ImageViewerActivity.
     */
    private Subscription<ShareItemEvent> shareItemEventSubscription =
            new Subscription<ShareItemEvent>() {
                @Override
                public boolean handle(ShareItemEvent event) {
                    CollectionActivity target = targetRef.get();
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
                public CollectionActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    /**
     * SubtitleChangedEvent goes to onSubtitleChange.
     */
    private Subscription<SubtitleChangedEvent> subtitleChangedEventSubscription =
            new Subscription<SubtitleChangedEvent>() {
                @Override
                public boolean handle(SubtitleChangedEvent event) {
                    CollectionActivity target = targetRef.get();
                    if (target != null) {
                        target.onSubtitleChange(event);
                    }
                    return target != null;
                }

                @Override
                public Class<SubtitleChangedEvent> getEventClass() {
                    return SubtitleChangedEvent.class;
                }

                @Override
                public ThreadMode getThreadMode() {
                    return ThreadMode.CURRENT;
                }

                @Override
                public CollectionActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    /**
     * NetworkUnavailableEvent goes to onNetworkUnavailableEvent. Like the others, it is dropped
     * silently once the activity has been collected.
     */
    private Subscription<NetworkUnavailableEvent> networkUnavailableEventSubscription =
            new Subscription<NetworkUnavailableEvent>() {
                @Override
                public boolean handle(NetworkUnavailableEvent event) {
                    CollectionActivity target = targetRef.get();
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
                public CollectionActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    /**
     * MediaItemPopupItemSelectedEvent goes to onMediaItemPopupItemSelectedEvent.
     */
    private Subscription<MediaItemPopupItemSelectedEvent> mediaItemPopupItemSelectedEventSubscription =
            new Subscription<MediaItemPopupItemSelectedEvent>() {
                @Override
                public boolean handle(MediaItemPopupItemSelectedEvent event) {
                    CollectionActivity target = targetRef.get();
                    if (target != null) {
                        target.onMediaItemPopupItemSelectedEvent(event);
                    }
                    return target != null;
                }

                @Override
                public Class<MediaItemPopupItemSelectedEvent> getEventClass() {
                    return MediaItemPopupItemSelectedEvent.class;
                }

                @Override
                public ThreadMode getThreadMode() {
                    return ThreadMode.CURRENT;
                }

                @Override
                public CollectionActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    /**
     * All seven subscriptions share this reference. This class itself holds the activity through
     * nothing else.
     */
    private final WeakReference<CollectionActivity> targetRef;
    /**
     * Built once in the constructor: the base subscriptions come first, then this class's seven in
     * the order they are declared.
     */
    private final List<Subscription<?>> subscriptions;

    public CollectionActivitySubscriptionRegistration(CollectionActivity target) {
        super(target);
        // Assigned after the field initializers have already created the subscriptions; they only
        // dereference it when invoked.
        targetRef = new WeakReference<CollectionActivity>(target);

        List<Subscription<?>> subscriptions = new ArrayList<Subscription<?>>();
        // The super call is written out because this class's own getSubscriptions would return the
        // subscriptions field, which is still null at this point.
        subscriptions.addAll(super.getSubscriptions());
        subscriptions.add(collectionSelectedEventSubscription);
        subscriptions.add(itemSelectedEventSubscription);
        subscriptions.add(downloadItemEventSubscription);
        subscriptions.add(shareItemEventSubscription);
        subscriptions.add(subtitleChangedEventSubscription);
        subscriptions.add(networkUnavailableEventSubscription);
        subscriptions.add(mediaItemPopupItemSelectedEventSubscription);
        // The list is wrapped as unmodifiable so callers of getSubscriptions cannot add or remove
        // entries. Nothing else keeps the local ArrayList behind it.
        this.subscriptions = Collections.unmodifiableList(subscriptions);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        // Returns the same list instance on every call.
        return subscriptions;
    }
}
