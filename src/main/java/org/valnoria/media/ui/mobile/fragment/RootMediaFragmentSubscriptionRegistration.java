/*
 * Routes two bus events to a RootMediaFragment without keeping the fragment alive. Both
 * subscriptions read the same weak reference when they are called. Once the fragment has been
 * garbage collected, handle returns false, getTarget returns null and neither subscription equals
 * any other. The constructor fixes the list that getSubscriptions returns: subscription1 first,
 * then subscription2.
 */
package org.valnoria.media.ui.mobile.fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.MediaListHeaderPlayClickedEvent;
import org.valnoria.media.event.SubscribeResultEvent;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

public class RootMediaFragmentSubscriptionRegistration implements SubscriptionRegistration {

  /**
   * Weak, so holding this registration never prevents the fragment from being collected.
   */
  private final WeakReference<RootMediaFragment> targetRef;
  private final List<Subscription<?>> subscriptions;
  /**
   * Field initializers run before the constructor assigns targetRef, but the anonymous class only
   * reads targetRef when a method is called, so it is set by then.
   */
  private Subscription<SubscribeResultEvent> subscription1 = new Subscription<SubscribeResultEvent>() {
    @Override public boolean handle(SubscribeResultEvent event) {
      // Read once so the null check and the call use the same object.
      RootMediaFragment target = targetRef.get();
      if (target != null) {
        target.onSubscribeResultEvent(event);
      }
      // False means the fragment was gone and the event reached no one.
      return target != null;
    }

    @Override public Class<SubscribeResultEvent> getEventClass() {
      return SubscribeResultEvent.class;
    }

    @Override public ThreadMode getThreadMode() {
      return ThreadMode.CURRENT;
    }

    @Override public RootMediaFragment getTarget() {
      return targetRef.get();
    }

    // Equality depends only on the target, not on the event class, so the two subscriptions here
    // equal each other while the fragment lives.
    @Override public boolean equals(Object other) {
      return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription<?>) other).getTarget());
    }
  };
  /**
   * Same pattern as subscription1, forwarding header play clicks.
   */
  private Subscription<MediaListHeaderPlayClickedEvent> subscription2 = new Subscription<MediaListHeaderPlayClickedEvent>() {
    @Override public boolean handle(MediaListHeaderPlayClickedEvent event) {
      RootMediaFragment target = targetRef.get();
      if (target != null) {
        target.onMediaListHeaderPlayClickedEvent(event);
      }
      return target != null;
    }

    @Override public Class<MediaListHeaderPlayClickedEvent> getEventClass() {
      return MediaListHeaderPlayClickedEvent.class;
    }

    @Override public ThreadMode getThreadMode() {
      return ThreadMode.CURRENT;
    }

    @Override public RootMediaFragment getTarget() {
      return targetRef.get();
    }

    @Override public boolean equals(Object other) {
      return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription<?>) other).getTarget());
    }
  };

  public RootMediaFragmentSubscriptionRegistration(RootMediaFragment target) {
    this.targetRef = new WeakReference<RootMediaFragment>(target);
    List<Subscription<?>> subscriptions = new ArrayList<Subscription<?>>();
    subscriptions.add(subscription1);
    subscriptions.add(subscription2);
    // Wrapped so callers cannot add or remove subscriptions.
    this.subscriptions = Collections.unmodifiableList(subscriptions);
  }

  @Override public List<Subscription<?>> getSubscriptions() {
    return subscriptions;
  }
}
