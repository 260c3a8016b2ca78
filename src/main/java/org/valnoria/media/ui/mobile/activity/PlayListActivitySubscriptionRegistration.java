/*
 * Connects a PlayListActivity to the event bus through five typed Subscription objects, one for
 * each event the activity handles, placed after whatever subscriptions the base registration
 * supplies. Every subscription reaches the activity only through a shared WeakReference, so the
 * registration does not keep the activity alive. Once the activity is collected, handle skips the
 * call and returns false. All five report ThreadMode.CURRENT and treat any Subscription with the
 * same target as equal. The combined list is built once in the constructor and exposed read-only.
 */
package org.valnoria.media.ui.mobile.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.media.event.DownloadItemEvent;
import org.valnoria.media.event.ItemSelectedEvent;
import org.valnoria.media.event.NetworkUnavailableEvent;
import org.valnoria.media.event.ShareItemEvent;
import org.valnoria.media.event.SubtitleChangedEvent;

import pocketbus.Subscription;
import pocketbus.ThreadMode;

public class PlayListActivitySubscriptionRegistration extends BaseActivitySubscriptionRegistration
{

	public PlayListActivitySubscriptionRegistration(PlayListActivity target)
	{
		super(target);
		// The subscription field initializers have already run by this point, because they run
		// after super() and before the rest of the constructor body. They read targetRef only when
		// called, so assigning it here is early enough.
		targetRef = new WeakReference<PlayListActivity>(target);
		List<Subscription<?>> subscriptions = new ArrayList<Subscription<?>>();
		// The base class's subscriptions go first, followed by the five specific to this activity.
		subscriptions.addAll(super.getSubscriptions());
		subscriptions.add(itemSelectedSubscription);
		subscriptions.add(downloadItemSubscription);
		subscriptions.add(shareItemSubscription);
		subscriptions.add(subtitleChangedSubscription);
		subscriptions.add(networkUnavailableSubscription);
		// The wrapper makes add or remove on the returned list throw
		// UnsupportedOperationException.
		this.subscriptions = Collections.unmodifiableList(subscriptions);
	}

	private final WeakReference<PlayListActivity> targetRef;

	/**
	 * Forwards ItemSelectedEvent to onItemSelectedEvent while the activity is still reachable.
	 */
	private Subscription<ItemSelectedEvent> itemSelectedSubscription = new Subscription<ItemSelectedEvent>()
	{
		@Override
		public boolean handle(ItemSelectedEvent event)
		{
			// The reference is read once into a local, so the null check and the call use the same
			// object even if collection happens in between.
			PlayListActivity target = targetRef.get();
			if (target != null)
			{
				target.onItemSelectedEvent(event);
			}
			// Returns true when the event was delivered, and false once the activity has been
			// garbage collected.
			return target != null;
		}

		@Override
		public Class<ItemSelectedEvent> getEventClass()
		{
			return ItemSelectedEvent.class;
		}

		@Override
		public ThreadMode getThreadMode()
		{
			return ThreadMode.CURRENT;
		}

		@Override
		public PlayListActivity getTarget()
		{
			return PlayListActivitySubscriptionRegistration.this.targetRef.get();
		}

		@Override
		public boolean equals(Object obj)
		{
			// Equality looks only at targets, not event classes, so all five subscriptions of one
			// registration compare equal to each other. After the target is collected, equals
			// returns false for everything.
			return (obj instanceof Subscription) && (getTarget() != null && getTarget().equals(((Subscription)obj).getTarget()));
		}
	};

	/**
	 * Same weak-reference pattern as above, forwarding to onDownloadMediaEvent.
	 */
	private Subscription<DownloadItemEvent> downloadItemSubscription = new Subscription<DownloadItemEvent>()
	{
		@Override
		public boolean handle(DownloadItemEvent event)
		{
			PlayListActivity target = targetRef.get();
			if (target != null)
			{
				target.onDownloadMediaEvent(event);
			}
			return target != null;
		}

		@Override
		public Class<DownloadItemEvent> getEventClass()
		{
			return DownloadItemEvent.class;
		}

		@Override
		public ThreadMode getThreadMode()
		{
			return ThreadMode.CURRENT;
		}

		@Override
		public PlayListActivity getTarget()
		{
			return PlayListActivitySubscriptionRegistration.this.targetRef.get();
		}

		@Override
		public boolean equals(Object obj)
		{
			return (obj instanceof Subscription) && (getTarget() != null && getTarget().equals(((Subscription)obj).getTarget()));
		}
	};

	/**
	 * Forwards to onShareMediaEvent, which hands the whole event to shareItem.
	 */
	private Subscription<ShareItemEvent> shareItemSubscription = new Subscription<ShareItemEvent>()
	{
		@Override
		public boolean handle(ShareItemEvent event)
		{
			PlayListActivity target = targetRef.get();
			if (target != null)
			{
				target.onShareMediaEvent(event);
			}
			return target != null;
		}

		@Override
		public Class<ShareItemEvent> getEventClass()
		{
			return ShareItemEvent.class;
		}

		@Override
		public ThreadMode getThreadMode()
		{
			return ThreadMode.CURRENT;
		}

		@Override
		public PlayListActivity getTarget()
		{
			return PlayListActivitySubscriptionRegistration.this.targetRef.get();
		}

		@Override
		public boolean equals(Object obj)
		{
			return (obj instanceof Subscription) && (getTarget() != null && getTarget().equals(((Subscription)obj).getTarget()));
		}
	};

	/**
	 * Forwards to onSubtitleChange, which quietly does nothing when the action bar is absent.
	 */
	private Subscription<SubtitleChangedEvent> subtitleChangedSubscription = new Subscription<SubtitleChangedEvent>()
	{
		@Override
		public boolean handle(SubtitleChangedEvent event)
		{
			PlayListActivity target = targetRef.get();
			if (target != null)
			{
				target.onSubtitleChange(event);
			}
			return target != null;
		}

		@Override
		public Class<SubtitleChangedEvent> getEventClass()
		{
			return SubtitleChangedEvent.class;
		}

		@Override
		public ThreadMode getThreadMode()
		{
			return ThreadMode.CURRENT;
		}

		@Override
		public PlayListActivity getTarget()
		{
			return PlayListActivitySubscriptionRegistration.this.targetRef.get();
		}

		@Override
		public boolean equals(Object obj)
		{
			return (obj instanceof Subscription) && (getTarget() != null && getTarget().equals(((Subscription)obj).getTarget()));
		}
	};

	/**
	 * Forwards to the activity's override, which simply delegates to BaseActivity.
	 */
	private Subscription<NetworkUnavailableEvent> networkUnavailableSubscription = new Subscription<NetworkUnavailableEvent>()
	{
		@Override
		public boolean handle(NetworkUnavailableEvent event)
		{
			PlayListActivity target = targetRef.get();
			if (target != null)
			{
				target.onNetworkUnavailableEvent(event);
			}
			return target != null;
		}

		@Override
		public Class<NetworkUnavailableEvent> getEventClass()
		{
			return NetworkUnavailableEvent.class;
		}

		@Override
		public ThreadMode getThreadMode()
		{
			return ThreadMode.CURRENT;
		}

		@Override
		public PlayListActivity getTarget()
		{
			return PlayListActivitySubscriptionRegistration.this.targetRef.get();
		}

		@Override
		public boolean equals(Object obj)
		{
			return (obj instanceof Subscription) && (getTarget() != null && getTarget().equals(((Subscription)obj).getTarget()));
		}
	};

	/**
	 * Final and assigned once; getSubscriptions returns this same unmodifiable list on every call.
	 */
	private final List<Subscription<?>> subscriptions;

	@Override
	public List<Subscription<?>> getSubscriptions()
	{
		return subscriptions;
	}
}
