package org.valnoria.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.valnoria.media.event.SubscribeResultEvent;
import org.valnoria.media.event.ToolbarColorChangeEvent;

import pocketbus.Bus;
import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;
import pocketbus.internal.Registry;

/**
 * BusRegistry and every class with a checked-in *SubscriptionRegistration do not compile yet (they
 * need classes that are still missing), so the target, its registration and the registry below
 * follow the generated pattern (RootMediaFragmentSubscriptionRegistration, BusRegistry) with
 * program events that do compile. The bus is wired as AppModule.provideBus does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BusDeliveryTest {

    static class Target {
        final List<Object> events = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        void onSubscribeResultEvent(SubscribeResultEvent event) {
            events.add(event);
            threads.add(Thread.currentThread());
        }

        void onToolbarColorChangeEvent(ToolbarColorChangeEvent event) {
            events.add(event);
            threads.add(Thread.currentThread());
        }
    }

    static class TargetSubscriptionRegistration implements SubscriptionRegistration {
        private final WeakReference<Target> targetRef;
        private final List<Subscription<?>> subscriptions;

        private final Subscription<SubscribeResultEvent> subscription1 = new Subscription<SubscribeResultEvent>() {
            @Override public boolean handle(SubscribeResultEvent event) {
                Target target = targetRef.get();
                if (target != null) {
                    target.onSubscribeResultEvent(event);
                }
                return target != null;
            }

            @Override public Class<SubscribeResultEvent> getEventClass() {
                return SubscribeResultEvent.class;
            }

            @Override public ThreadMode getThreadMode() {
                return ThreadMode.CURRENT;
            }

            @Override public Target getTarget() {
                return targetRef.get();
            }

            @Override public boolean equals(Object other) {
                return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription<?>) other).getTarget());
            }
        };

        private final Subscription<ToolbarColorChangeEvent> subscription2 = new Subscription<ToolbarColorChangeEvent>() {
            @Override public boolean handle(ToolbarColorChangeEvent event) {
                Target target = targetRef.get();
                if (target != null) {
                    target.onToolbarColorChangeEvent(event);
                }
                return target != null;
            }

            @Override public Class<ToolbarColorChangeEvent> getEventClass() {
                return ToolbarColorChangeEvent.class;
            }

            @Override public ThreadMode getThreadMode() {
                return ThreadMode.MAIN;
            }

            @Override public Target getTarget() {
                return targetRef.get();
            }

            @Override public boolean equals(Object other) {
                return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription<?>) other).getTarget());
            }
        };

        TargetSubscriptionRegistration(Target target) {
            targetRef = new WeakReference<>(target);
            List<Subscription<?>> subscriptions = new ArrayList<>();
            subscriptions.add(subscription1);
            subscriptions.add(subscription2);
            this.subscriptions = Collections.unmodifiableList(subscriptions);
        }

        @Override public List<Subscription<?>> getSubscriptions() {
            return subscriptions;
        }
    }

    private Bus bus;

    @Before
    public void setUp() {
        bus = new Bus.Builder()
                .build();
        bus.setRegistry(new Registry() {
            @Override
            public <T> SubscriptionRegistration getRegistration(T target) {
                if (target instanceof Target) {
                    return new TargetSubscriptionRegistration((Target) target);
                } else {
                    return null;
                }
            }
        });
    }

    @Test
    public void postReachesRegisteredSubscriberOnItsThreadUntilUnregistered() throws Exception {
        Target target = new Target();
        bus.register(target);

        SubscribeResultEvent result = new SubscribeResultEvent(true);
        bus.post(result);
        assertEquals(1, target.events.size());
        assertSame(result, target.events.get(0));

        // A MAIN subscription posted to from another thread runs later, on the main thread.
        ToolbarColorChangeEvent color = new ToolbarColorChangeEvent(0xff112233);
        Thread poster = new Thread(() -> bus.post(color));
        poster.start();
        poster.join();
        assertEquals(1, target.events.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, target.events.size());
        assertSame(color, target.events.get(1));
        assertSame(Looper.getMainLooper().getThread(), target.threads.get(1));

        bus.unregister(target);
        bus.post(new SubscribeResultEvent(false));
        assertEquals(2, target.events.size());
    }

    @Test
    public void stickyEventReachesLaterSubscribersUntilRemoved() {
        ToolbarColorChangeEvent color = new ToolbarColorChangeEvent(0xff445566);
        bus.postSticky(color);
        bus.post(new SubscribeResultEvent(true));

        Target early = new Target();
        bus.register(early);
        // Only the sticky event is handed over, not the plain one posted before.
        assertEquals(1, early.events.size());
        assertSame(color, early.events.get(0));

        bus.removeSticky(ToolbarColorChangeEvent.class);
        Target late = new Target();
        bus.register(late);
        assertTrue(late.events.isEmpty());
    }
}
