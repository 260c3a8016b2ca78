/*
 * Lists the bus subscriptions of a media fragment. It takes every subscription from the root
 * fragment's registration and adds one more, for download-completed events delivered on the main
 * thread. The fragment is held through a weak reference, so this registration does not keep it
 * alive. Once the fragment has been collected, handle skips it and returns false.
 */
package org.valnoria.media.ui.mobile.fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.DownloadCompletedEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class MediaFragmentSubscriptionRegistration extends RootMediaFragmentSubscriptionRegistration {

    /**
     * targetRef is read only inside handle and getTarget. The subscription reaches the list only
     * after the constructor has assigned targetRef.
     */
    private Subscription<DownloadCompletedEvent> downloadCompletedEventSubscription =
            new Subscription<DownloadCompletedEvent>() {
                @Override
                public boolean handle(DownloadCompletedEvent event) {
                    MediaFragment target = targetRef.get();
                    if (target != null) {
                        target.onDownloadCompletedEvent(event);
                    }
                    // The result reports whether a live fragment was found and given the event.
                    return target != null;
                }

                @Override
                public Class<DownloadCompletedEvent> getEventClass() {
                    return DownloadCompletedEvent.class;
                }

                @Override
                public ThreadMode getThreadMode() {
                    return ThreadMode.MAIN;
                }

                @Override
                public MediaFragment getTarget() {
                    return targetRef.get();
                }

                @Override
                public boolean equals(Object other) {
                    // Two subscriptions are equal when both point at the same live target,
                    // whatever their event type. A subscription whose target has been collected
                    // equals nothing.
                    return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) other).getTarget());
                }

            };

    private final WeakReference<MediaFragment> targetRef;
    private final List<Subscription<?>> subscriptions;

    public MediaFragmentSubscriptionRegistration(MediaFragment target) {
        super(target);
        targetRef = new WeakReference<MediaFragment>(target);

        List<Subscription<?>> subscriptions = new ArrayList<Subscription<?>>();
        // The parent's subscriptions come first, then the download one.
        subscriptions.addAll(super.getSubscriptions());
        subscriptions.add(downloadCompletedEventSubscription);
        // Wrapped as unmodifiable so that callers of getSubscriptions cannot change the list.
        this.subscriptions = Collections.unmodifiableList(subscriptions);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }
}
