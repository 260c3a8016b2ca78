/*
 * Registers an ImageViewerActivity on the bus for ShareItemEvent, in addition to the base
 * registration's subscriptions. The one subscription finds the activity through a WeakReference.
 * It calls onShareItemEvent while the activity lives and returns false once it has been collected.
 * The constructor copies the base list, adds this subscription and freezes the result for
 * getSubscriptions.
 */
package org.valnoria.media.ui.mobile.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.ShareItemEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class ImageViewerActivitySubscriptionRegistration extends BaseActivitySubscriptionRegistration {

    private Subscription<ShareItemEvent> shareItemEventSubscription =
            new Subscription<ShareItemEvent>() {
                @Override
                public boolean handle(ShareItemEvent event) {
                    // The reference is read once so the null check and the call act on the same
                    // object.
                    ImageViewerActivity target = targetRef.get();
                    if (target != null) {
                        target.onShareItemEvent(event);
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
                public ImageViewerActivity getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    // Equal to any subscription with the same live target, whatever its event
                    // class. Never equal to anything once the activity is gone.
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    private final WeakReference<ImageViewerActivity> targetRef;
    private final List<Subscription<?>> subscriptions;

    public ImageViewerActivitySubscriptionRegistration(ImageViewerActivity target) {
        super(target);
        // Set after the subscription field was created; the subscription only dereferences it when
        // it is called.
        targetRef = new WeakReference<ImageViewerActivity>(target);

        List<Subscription<?>> subscriptions = new ArrayList<Subscription<?>>();
        // The super call is written out because this class's own getSubscriptions would still
        // return null here.
        subscriptions.addAll(super.getSubscriptions());
        subscriptions.add(shareItemEventSubscription);
        // Unmodifiable, so callers cannot add or remove entries from the list the bus receives.
        this.subscriptions = Collections.unmodifiableList(subscriptions);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }
}
