/*
 * Connects bus events to MediaActivity's handler methods without keeping the activity alive. Six
 * anonymous Subscription objects look up the activity through one shared weak reference when an
 * event is delivered. Each calls the matching handler if the activity still exists and reports
 * whether it did. The constructor joins the parent registration's subscriptions with these six
 * into one read-only list, which getSubscriptions hands out.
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
import org.valnoria.media.event.SubtitleChangedEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class MediaActivitySubscriptionRegistration extends BaseActivitySubscriptionRegistration {

	/**
	 * Each method reads targetRef when it runs, not when this object is created. That is why the
	 * subscription works even though this initialiser runs before the constructor assigns
	 * targetRef.
	 */
	private Subscription<DownloadItemEvent> downloadItemSubscription = new Subscription<DownloadItemEvent>() {
		@Override
		public boolean handle(DownloadItemEvent event) {
			// The weak reference is read once into a local so the null check and the call use the
			// same object. Reading it twice could see the activity collected in between.
			MediaActivity target = targetRef.get();
			if (target != null) {
				target.onDownloadMediaEvent(event);
			}
			// Returns false once the activity has been garbage-collected, without calling the
			// handler.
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
		public MediaActivity getTarget() {
			return targetRef.get();
		}

		// Equality looks only at targets: any Subscription whose target equals this one's counts
		// as equal, whatever its event type. Once the activity is collected, this returns false
		// even against itself.
		@Override
		public boolean equals(Object o) {
			return o instanceof Subscription
					&& getTarget() != null
					&& getTarget().equals(((Subscription) o).getTarget());
		}
	};
	private Subscription<SubtitleChangedEvent> subtitleChangedSubscription = new Subscription<SubtitleChangedEvent>() {
		@Override
		public boolean handle(SubtitleChangedEvent event) {
			MediaActivity target = targetRef.get();
			if (target != null) {
				target.onSubtitleChange(event);
			}
			return target != null;
		}

		@Override
		public Class<SubtitleChangedEvent> getEventClass() {
			return SubtitleChangedEvent.class;
		}

		@Override
		public ThreadMode getThreadMode() {
			return ThreadMode.CURRENT;
		}

		@Override
		public MediaActivity getTarget() {
			return targetRef.get();
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Subscription
					&& getTarget() != null
					&& getTarget().equals(((Subscription) o).getTarget());
		}
	};
	private Subscription<ShareItemEvent> shareItemSubscription = new Subscription<ShareItemEvent>() {
		@Override
		public boolean handle(ShareItemEvent event) {
			MediaActivity target = targetRef.get();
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
		public MediaActivity getTarget() {
			return targetRef.get();
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Subscription
					&& getTarget() != null
					&& getTarget().equals(((Subscription) o).getTarget());
		}
	};
	private Subscription<ItemSelectedEvent> itemSelectedSubscription = new Subscription<ItemSelectedEvent>() {
		@Override
		public boolean handle(ItemSelectedEvent event) {
			MediaActivity target = targetRef.get();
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
		public MediaActivity getTarget() {
			return targetRef.get();
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Subscription
					&& getTarget() != null
					&& getTarget().equals(((Subscription) o).getTarget());
		}
	};
	private Subscription<MediaItemPopupItemSelectedEvent> mediaItemPopupItemSelectedSubscription = new Subscription<MediaItemPopupItemSelectedEvent>() {
		@Override
		public boolean handle(MediaItemPopupItemSelectedEvent event) {
			MediaActivity target = targetRef.get();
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
		public MediaActivity getTarget() {
			return targetRef.get();
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Subscription
					&& getTarget() != null
					&& getTarget().equals(((Subscription) o).getTarget());
		}
	};
	private Subscription<NetworkUnavailableEvent> networkUnavailableSubscription = new Subscription<NetworkUnavailableEvent>() {
		@Override
		public boolean handle(NetworkUnavailableEvent event) {
			MediaActivity target = targetRef.get();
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
		public MediaActivity getTarget() {
			return targetRef.get();
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Subscription
					&& getTarget() != null
					&& getTarget().equals(((Subscription) o).getTarget());
		}
	};
	/**
	 * Weak so that a registration still held elsewhere does not stop the activity from being
	 * garbage-collected. All six subscriptions share it.
	 */
	private final WeakReference<MediaActivity> targetRef;
	/**
	 * Parent subscriptions first, then the six above; fixed at construction and read-only.
	 */
	private final List<Subscription<?>> subscriptions;

	public MediaActivitySubscriptionRegistration(MediaActivity target) {
		// The parent is built first so its subscriptions exist before they are copied below.
		super(target);
		targetRef = new WeakReference<MediaActivity>(target);

		List<Subscription<?>> subscriptionsBuilder = new ArrayList<Subscription<?>>();
		// super.getSubscriptions() is called explicitly because a plain call would dispatch to
		// this class's override, which returns the subscriptions field while it is still null.
		subscriptionsBuilder.addAll(super.getSubscriptions());
		subscriptionsBuilder.add(downloadItemSubscription);
		subscriptionsBuilder.add(subtitleChangedSubscription);
		subscriptionsBuilder.add(shareItemSubscription);
		subscriptionsBuilder.add(itemSelectedSubscription);
		subscriptionsBuilder.add(mediaItemPopupItemSelectedSubscription);
		subscriptionsBuilder.add(networkUnavailableSubscription);

		// The unmodifiable wrapper stops callers of getSubscriptions from adding or removing
		// entries.
		subscriptions = Collections.unmodifiableList(subscriptionsBuilder);
	}

	@Override
	public List<Subscription<?>> getSubscriptions() {
		return subscriptions;
	}
}
