/*
 * Connects SearchActivity to the pocketbus Bus by building one Subscription for each of five event
 * types the activity handles. It exposes those, appended after the ones from
 * BaseActivitySubscriptionRegistration, as a single read-only list. Every subscription reaches the
 * activity only through the shared WeakReference, so the registration does not keep the activity
 * alive. Once the activity has been collected, handle skips the call and returns false.
 */
package org.valnoria.media.ui.mobile.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.DownloadItemEvent;
import org.valnoria.media.event.ItemSelectedEvent;
import org.valnoria.media.event.MediaItemPopupItemSelectedEvent;
import org.valnoria.media.event.NetworkUnavailableEvent;
import org.valnoria.media.event.ShareItemEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class SearchActivitySubscriptionRegistration extends BaseActivitySubscriptionRegistration {
  
  /**
   * Assigned in the constructor, after the subscription field initializers have run. That order
   * works because the anonymous classes read targetRef only when their methods are called, never
   * during construction.
   */
  private final WeakReference<SearchActivity> targetRef;
  private Subscription<NetworkUnavailableEvent> networkUnavailableSubscription = new Subscription<NetworkUnavailableEvent>() {
    @Override
    public boolean handle(NetworkUnavailableEvent event) {
      SearchActivity target = targetRef.get();
      if (target != null) {
        target.onNetworkUnavailableEvent(event);
      }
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
    public SearchActivity getTarget() {
      return targetRef.get();
    }
    @Override
    public boolean equals(Object other) {
      // Two subscriptions are equal whenever they share the same non-null target, regardless of
      // event type. Example: the share and item-selected subscriptions of one activity compare
      // equal. After the target has been collected, a subscription equals nothing, not even
      // itself.
      return other instanceof Subscription
          && getTarget() != null
          && getTarget().equals(((Subscription<?>) other).getTarget());
    }
  };
  private Subscription<ShareItemEvent> shareItemSubscription = new Subscription<ShareItemEvent>() {
    @Override
    public boolean handle(ShareItemEvent event) {
      SearchActivity target = targetRef.get();
      if (target != null) {
        target.onShareMediaEvent(event);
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
    public SearchActivity getTarget() {
      return targetRef.get();
    }
    @Override
    public boolean equals(Object other) {
      return other instanceof Subscription
          && getTarget() != null
          && getTarget().equals(((Subscription<?>) other).getTarget());
    }
  };
  private Subscription<ItemSelectedEvent> itemSelectedSubscription = new Subscription<ItemSelectedEvent>() {
    @Override
    public boolean handle(ItemSelectedEvent event) {
      SearchActivity target = targetRef.get();
      if (target != null) {
        target.onItemSelectedEvent(event);
      }
      return target != null;
    }
    @Override
    public Class<ItemSelectedEvent> getEventClass() {
      return ItemSelectedEvent.class;
    }
    @Override
    public ThreadMode getThreadMode() {
      return ThreadMode.CURRENT;
    }
    @Override
    public SearchActivity getTarget() {
      return targetRef.get();
    }
    @Override
    public boolean equals(Object other) {
      return other instanceof Subscription
          && getTarget() != null
          && getTarget().equals(((Subscription<?>) other).getTarget());
    }
  };
  private Subscription<MediaItemPopupItemSelectedEvent> mediaItemPopupItemSelectedSubscription = new Subscription<MediaItemPopupItemSelectedEvent>() {
    @Override
    public boolean handle(MediaItemPopupItemSelectedEvent event) {
      SearchActivity target = targetRef.get();
      if (target != null) {
        target.onMediaItemPopupItemSelectedEvent(event);
      }
      return target != null;
    }
    @Override
    public Class<MediaItemPopupItemSelectedEvent> getEventClass() {
      return MediaItemPopupItemSelectedEvent.class;
    }
    @Override
    public ThreadMode getThreadMode() {
      return ThreadMode.CURRENT;
    }
    @Override
    public SearchActivity getTarget() {
      return targetRef.get();
    }
    @Override
    public boolean equals(Object other) {
      return other instanceof Subscription
          && getTarget() != null
          && getTarget().equals(((Subscription<?>) other).getTarget());
    }
  };
  private Subscription<DownloadItemEvent> downloadItemSubscription = new Subscription<DownloadItemEvent>() {
    @Override
    public boolean handle(DownloadItemEvent event) {
      SearchActivity target = targetRef.get();
      if (target != null) {
        target.onDownloadMediaEvent(event);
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
    public SearchActivity getTarget() {
      return targetRef.get();
    }
    @Override
    public boolean equals(Object other) {
      return other instanceof Subscription
          && getTarget() != null
          && getTarget().equals(((Subscription<?>) other).getTarget());
    }
  };

  /**
   * Built once in the constructor and returned as-is by getSubscriptions.
   */
  private final List<Subscription<?>> subscriptions;

  public SearchActivitySubscriptionRegistration(SearchActivity target) {
    super(target);
    targetRef = new WeakReference<>(target);

    List<Subscription<?>> subs = new ArrayList<>();
    // Calls super explicitly. The overridden getSubscriptions here would return
    // this.subscriptions, which is still null at this point, and addAll would throw.
    subs.addAll(super.getSubscriptions());
    // Base subscriptions come first, then these five in a fixed order. The list keeps that order
    // for whoever iterates it.
    subs.add(networkUnavailableSubscription);
    subs.add(shareItemSubscription);
    subs.add(itemSelectedSubscription);
    subs.add(mediaItemPopupItemSelectedSubscription);
    subs.add(downloadItemSubscription);

    // The backing list is referenced nowhere else, so after wrapping, the contents can't change.
    subscriptions = Collections.unmodifiableList(subs);
  }


  @Override
  public List<Subscription<?>> getSubscriptions() {
    return subscriptions;
  }
}
