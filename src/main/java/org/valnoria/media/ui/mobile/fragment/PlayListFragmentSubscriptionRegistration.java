package org.valnoria.media.ui.mobile.fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.PlayListPopupItemSelectedEvent;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

/**
 * Generated code from the Pocket Bus library. Do not edit!
 */
public class PlayListFragmentSubscriptionRegistration implements SubscriptionRegistration {
  /**
   * Initialized weakly to avoid a circular dependency between the subscription and its target.
   */
  private final WeakReference<PlayListFragment> targetRef;

  private Subscription<PlayListPopupItemSelectedEvent> subscription1 = new Subscription<PlayListPopupItemSelectedEvent>() {
    @Override
    public boolean handle(PlayListPopupItemSelectedEvent event) {
      PlayListFragment target = targetRef.get();
      if (target != null) target.onPlayListPopupItemSelectedEvent(event);
      return target != null;
    }

    @Override
    public Class<PlayListPopupItemSelectedEvent> getEventClass() {
      return PlayListPopupItemSelectedEvent.class;
    }

    @Override
    public ThreadMode getThreadMode() {
      return ThreadMode.CURRENT;
    }

    @Override
    public PlayListFragment getTarget() {
      return targetRef.get();
    }

    @Override
    public boolean equals(Object o) {
      if (!(o instanceof Subscription)) return false;
      if (getTarget() == null) return false;
      return getTarget().equals(((Subscription) o).getTarget());
    }
  };

  private final List<Subscription<?>> subscriptions;

  public PlayListFragmentSubscriptionRegistration(PlayListFragment target) {
    targetRef = new WeakReference<>(target);

    List<Subscription<?>> subscriptions = new ArrayList<>();
    subscriptions.add(subscription1);
    this.subscriptions = Collections.unmodifiableList(subscriptions);
  }

  @Override public List<Subscription<?>> getSubscriptions() {
    return subscriptions;
  }
}
