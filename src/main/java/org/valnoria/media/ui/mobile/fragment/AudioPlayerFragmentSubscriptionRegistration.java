/*
 * Connects the fragment to the event bus, with one subscription that passes each
 * LiveAudioInfoEvent to the fragment's handle method on the main thread. The fragment is held only
 * through a weak reference, so this registration does not keep it alive; once it is collected,
 * handle returns false and getTarget returns null.
 */
package org.valnoria.media.ui.mobile.fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.LiveAudioInfoEvent;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

public class AudioPlayerFragmentSubscriptionRegistration implements SubscriptionRegistration {
  /**
   * Weak so that a registered subscription alone does not keep a destroyed fragment in memory.
   */
  private final WeakReference<AudioPlayerFragment> targetRef;

  private final List<Subscription<?>> subscriptions;

  private Subscription<LiveAudioInfoEvent> liveAudioInfoSubscription = new Subscription<LiveAudioInfoEvent>() {
    @Override
    public boolean handle(LiveAudioInfoEvent liveAudioInfoEvent) {
      AudioPlayerFragment target = AudioPlayerFragmentSubscriptionRegistration.this.targetRef.get();
      if (target != null) {
        target.handle(liveAudioInfoEvent);
      }
      // Reports whether delivery happened: true while the fragment is reachable, false after it
      // has been collected.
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
    public AudioPlayerFragment getTarget() {
      return AudioPlayerFragmentSubscriptionRegistration.this.targetRef.get();
    }

    @Override
    public boolean equals(Object other) {
      // Equality compares targets, so any subscription for the same fragment counts as equal; once
      // the target is collected, nothing is equal to this one.
      return other instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription<?>) other).getTarget());
    }
  };

  public AudioPlayerFragmentSubscriptionRegistration(AudioPlayerFragment target) {
    this.targetRef = new WeakReference<AudioPlayerFragment>(target);

    List<Subscription<?>> subscriptions = new ArrayList<Subscription<?>>();
    subscriptions.add(liveAudioInfoSubscription);
    // Handed out read-only so callers cannot change the subscription set.
    this.subscriptions = Collections.unmodifiableList(subscriptions);
  }

  @Override
  public List<Subscription<?>> getSubscriptions() {
    return subscriptions;
  }
}
