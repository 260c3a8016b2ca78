/*
 * Routes LiveAudioInfoEvent on the main thread to the controls' handle method, holding the
 * controls through a weak reference. The bus reads the single subscription through
 * getSubscriptions.
 */
package org.valnoria.media.ui.mobile.widget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.LiveAudioInfoEvent;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

/**
 * Subscription registration for MiniMediaPlaybackControls.
 */
public class MiniMediaPlaybackControlsSubscriptionRegistration implements SubscriptionRegistration {

    /**
     * Weak, so this registration does not keep a detached view in memory.
     */
    private final WeakReference<MiniMediaPlaybackControls> targetRef;

    private final List<Subscription<?>> subscriptions;

    public MiniMediaPlaybackControlsSubscriptionRegistration(MiniMediaPlaybackControls target) {
        targetRef = new WeakReference<>(target);

        // subscription1 is a field initializer, so it has already run when the constructor body
        // adds it here.
        List<Subscription<?>> subscriptions = new ArrayList<>();
        subscriptions.add(subscription1);
        this.subscriptions = Collections.unmodifiableList(subscriptions);
    }

    private Subscription<LiveAudioInfoEvent> subscription1 = new Subscription<LiveAudioInfoEvent>() {

        @Override
        public boolean handle(LiveAudioInfoEvent event) {
            MiniMediaPlaybackControls target = targetRef.get();

            if (target != null) {
                target.handle(event);
            }

            // Returns false once the view has been collected, meaning the event went nowhere.
            return target != null;
        }

        @Override
        public Class<LiveAudioInfoEvent> getEventClass() {
            return LiveAudioInfoEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.MAIN;
        }

        @Override
        public MiniMediaPlaybackControls getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object o) {
            // Equality looks only at the target, so two subscriptions for the same view match; a
            // collected target never equals anything.
            return o instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) o).getTarget());
        }
    };

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }
}
