/*
 * Connects PlayListSelectionActivity to the event bus by extending the base registration's
 * subscriptions with one that forwards PlayListSelectedEvent to onPlayListSelectedEvent. The
 * activity is held only through a WeakReference, so the registration does not keep it reachable.
 */
package org.valnoria.media.ui.mobile.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.PlayListSelectedEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class PlayListSelectionActivitySubscriptionRegistration extends BaseActivitySubscriptionRegistration {
  private final WeakReference<PlayListSelectionActivity> targetRef;
  private final List<Subscription<?>> subscriptions;

  private Subscription<PlayListSelectedEvent> subscription = new Subscription<PlayListSelectedEvent>() {

    public boolean handle(PlayListSelectedEvent event) {
      // handle reports false once the activity has been garbage-collected, telling the caller the
      // event reached no one.
      PlayListSelectionActivity target = targetRef.get();
      if (target != null) {
        target.onPlayListSelectedEvent(event);
      }
      return target != null;
    }
    public Class<PlayListSelectedEvent> getEventClass() {
      return PlayListSelectedEvent.class;
    }
    public ThreadMode getThreadMode()
    {
      return ThreadMode.CURRENT;
    }
    public PlayListSelectionActivity getTarget() {
      return targetRef.get();
    }
    // Two subscriptions are equal when both point at the same live target; once this target is
    // collected, equals is false even against itself.
    public boolean equals(Object object) {
      return object instanceof Subscription
              && getTarget() != null
              && getTarget().equals(((Subscription) object).getTarget());
    }
  };

  public PlayListSelectionActivitySubscriptionRegistration(PlayListSelectionActivity target) {
    super(target);
    targetRef = new WeakReference<PlayListSelectionActivity>(target);
    List<Subscription<?>> subscriptions = new ArrayList<>();
    // super.getSubscriptions() is named explicitly because the override below would still return
    // the unset field during construction.
    subscriptions.addAll(super.getSubscriptions());
    subscriptions.add(subscription);
    this.subscriptions = Collections.unmodifiableList(subscriptions);
  }

  public List<Subscription<?>> getSubscriptions() {
    return subscriptions;
  }
}
