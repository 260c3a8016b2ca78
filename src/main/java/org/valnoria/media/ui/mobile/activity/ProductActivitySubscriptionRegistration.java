/*
 * Registers ProductActivity on the event bus by appending one subscription, which forwards
 * ShareItemEvent to onShareItemEvent, to those of the base registration. The activity is
 * referenced weakly, and the combined list is fixed at construction and cannot be modified.
 */
package org.valnoria.media.ui.mobile.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.ShareItemEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class ProductActivitySubscriptionRegistration extends BaseActivitySubscriptionRegistration {
  private final WeakReference<ProductActivity> targetRef;
  private final List<Subscription<?>> subscriptions;

  private Subscription<ShareItemEvent> subscription = new Subscription<ShareItemEvent>() {

    public boolean handle(ShareItemEvent event) {
      // Returns false without delivering when the activity is gone, so the caller can see the
      // event was not handled.
      ProductActivity target = targetRef.get();
      if (target != null) {
        target.onShareItemEvent(event);
      }
      return target != null;
    }
    public Class<ShareItemEvent> getEventClass() {
      return ShareItemEvent.class;
    }
    public ThreadMode getThreadMode()
    {
      return ThreadMode.CURRENT;
    }
    public ProductActivity getTarget() {
      return targetRef.get();
    }
    public boolean equals(Object object) {
      return object instanceof Subscription
              && getTarget() != null
              && getTarget().equals(((Subscription) object).getTarget());
    }
  };

  public ProductActivitySubscriptionRegistration(ProductActivity target) {
    super(target);
    targetRef = new WeakReference<ProductActivity>(target);
    List<Subscription<?>> subscriptions = new ArrayList<>();
    // Base subscriptions come first in the list; super is named because this class's
    // getSubscriptions would return null until the field below is assigned.
    subscriptions.addAll(super.getSubscriptions());
    subscriptions.add(subscription);
    this.subscriptions = Collections.unmodifiableList(subscriptions);
  }

  public List<Subscription<?>> getSubscriptions() {
    return subscriptions;
  }
}
