/*
 * Connects the pocketbus bus to MediaPlayerActivity: one Subscription per event type the activity
 * handles forwards each event to the matching handle overload on the posting thread. The activity
 * is held only through a weak reference, so this registration does not keep a finished activity
 * reachable; once it is collected, handle skips delivery and returns false. The constructor packs
 * the four subscriptions into a fixed, read-only list that getSubscriptions hands to the bus.
 */
package org.valnoria.media.ui.mobile.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.BackEvent;
import org.valnoria.media.event.DownloadItemEvent;
import org.valnoria.media.event.NetworkUnavailableEvent;
import org.valnoria.media.event.VideoPlayerDurationEvent;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

public class MediaPlayerActivitySubscriptionRegistration implements SubscriptionRegistration {
  /**
   * These anonymous subscriptions read targetRef only when called, which is after the constructor
   * assigns it, even though these field initializers run before the constructor body.
   */
  private Subscription<NetworkUnavailableEvent> networkUnavailableSubscription=
      new Subscription<NetworkUnavailableEvent>() {

          @Override
          public boolean handle(NetworkUnavailableEvent event) {
              MediaPlayerActivity target = targetRef.get();
            if (target != null) {
              target.handle(event);
            }
            // Reports whether the activity was still reachable; when it was not, the event is
            // dropped without error.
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
          public MediaPlayerActivity getTarget() {
              return (MediaPlayerActivity)targetRef.get();
          }

          @Override
          public boolean equals(Object o) {
              // Equality depends on the target alone, so this equals any subscription of any event
              // type with the same activity, and equals nothing once the activity is collected.
              return o instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription<?>)o).getTarget());
          }
      };

  /**
   * Delivers BackEvent, which pops a fragment or closes the activity, in the same way as the
   * subscription above.
   */
  private Subscription<BackEvent> backSubscription=new Subscription<BackEvent>() {

          @Override
          public boolean handle(BackEvent event) {
              MediaPlayerActivity target = targetRef.get();
            if (target != null) {
              target.handle(event);
            }
            return target != null;
          }

          @Override
          public Class<BackEvent> getEventClass() {
              return BackEvent.class;
          }

          @Override
          public ThreadMode getThreadMode() {
              return ThreadMode.CURRENT;
          }

          @Override
          public MediaPlayerActivity getTarget() {
              return (MediaPlayerActivity)targetRef.get();
          }

          @Override
          public boolean equals(Object o) {
              return o instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription<?>)o).getTarget());
          }
      };

  /**
   * Delivers the video duration, which the activity turns into its RESULT_OK result.
   */
  private Subscription<VideoPlayerDurationEvent> videoPlayerDurationSubscription=
      new Subscription<VideoPlayerDurationEvent>() {

          @Override
          public boolean handle(VideoPlayerDurationEvent event) {
              MediaPlayerActivity target = targetRef.get();
            if (target != null) {
              target.handle(event);
            }
            return target != null;
          }

          @Override
          public Class<VideoPlayerDurationEvent> getEventClass() {
              return VideoPlayerDurationEvent.class;
          }

          @Override
          public ThreadMode getThreadMode() {
              return ThreadMode.CURRENT;
          }

          @Override
          public MediaPlayerActivity getTarget() {
              return (MediaPlayerActivity)targetRef.get();
          }

          @Override
          public boolean equals(Object o) {
              return o instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription<?>)o).getTarget());
          }
      };

  /**
   * Delivers download requests; the activity may show a dialog before starting the download.
   */
  private Subscription<DownloadItemEvent> downloadItemSubscription=
      new Subscription<DownloadItemEvent>() {

          @Override
          public boolean handle(DownloadItemEvent event) {
              MediaPlayerActivity target = targetRef.get();
            if (target != null) {
              target.handle(event);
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
          public MediaPlayerActivity getTarget() {
              return (MediaPlayerActivity)targetRef.get();
          }

          @Override
          public boolean equals(Object o) {
              return o instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription<?>)o).getTarget());
          }
      };

  /**
   * Weak, so neither this registration nor its subscriptions hold the activity in memory.
   */
  private final WeakReference<MediaPlayerActivity> targetRef;

  private final List<Subscription<?>> subscriptions;

  public MediaPlayerActivitySubscriptionRegistration(MediaPlayerActivity target) {
    targetRef = new WeakReference<MediaPlayerActivity>(target);
    // The order is fixed at construction, and the wrapped list cannot be changed by callers of
    // getSubscriptions.
    List<Subscription<?>> subscriptions = new ArrayList<Subscription<?>>();
    subscriptions.add(networkUnavailableSubscription);
    subscriptions.add(backSubscription);
    subscriptions.add(videoPlayerDurationSubscription);
    subscriptions.add(downloadItemSubscription);
    this.subscriptions = Collections.unmodifiableList(subscriptions);
  }

  @Override
  public List<Subscription<?>> getSubscriptions() {
    return subscriptions;
  }
}
