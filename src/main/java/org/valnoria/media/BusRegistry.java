/*
 * Picks the subscription registration for any object handed to the bus. getRegistration tests the
 * target against a fixed list of types with instanceof, top to bottom, and wraps it in that type's
 * registration, which lists the handlers the bus should call. A target matching no type returns
 * null. Because the first match wins, the order of the branches decides which registration a
 * target gets when it is an instance of more than one listed type.
 */
package org.valnoria.media;

import org.valnoria.media.service.MediaPlaylistService;
import org.valnoria.media.service.MediaPlaylistServiceSubscriptionRegistration;
import org.valnoria.media.ui.mobile.activity.ArticleActivity;
import org.valnoria.media.ui.mobile.activity.ArticleActivitySubscriptionRegistration;
import org.valnoria.media.ui.mobile.activity.BaseActivity;
import org.valnoria.media.ui.mobile.activity.BaseActivitySubscriptionRegistration;
import org.valnoria.media.ui.mobile.activity.CollectionActivity;
import org.valnoria.media.ui.mobile.activity.CollectionActivitySubscriptionRegistration;
import org.valnoria.media.ui.mobile.activity.EventActivity;
import org.valnoria.media.ui.mobile.activity.EventActivitySubscriptionRegistration;
import org.valnoria.media.ui.mobile.activity.ImageViewerActivity;
import org.valnoria.media.ui.mobile.activity.ImageViewerActivitySubscriptionRegistration;
import org.valnoria.media.ui.mobile.activity.MainActivity;
import org.valnoria.media.ui.mobile.activity.MainActivitySubscriptionRegistration;
import org.valnoria.media.ui.mobile.activity.MediaActivity;
import org.valnoria.media.ui.mobile.activity.MediaActivitySubscriptionRegistration;
import org.valnoria.media.ui.mobile.activity.MediaPlayerActivity;
import org.valnoria.media.ui.mobile.activity.MediaPlayerActivitySubscriptionRegistration;
import org.valnoria.media.ui.mobile.activity.PlayListActivity;
import org.valnoria.media.ui.mobile.activity.PlayListActivitySubscriptionRegistration;
import org.valnoria.media.ui.mobile.activity.PlayListSelectionActivity;
import org.valnoria.media.ui.mobile.activity.PlayListSelectionActivitySubscriptionRegistration;
import org.valnoria.media.ui.mobile.activity.ProductActivity;
import org.valnoria.media.ui.mobile.activity.ProductActivitySubscriptionRegistration;
import org.valnoria.media.ui.mobile.activity.SearchActivity;
import org.valnoria.media.ui.mobile.activity.SearchActivitySubscriptionRegistration;
import org.valnoria.media.ui.mobile.activity.UtilActivity;
import org.valnoria.media.ui.mobile.activity.UtilActivitySubscriptionRegistration;
import org.valnoria.media.ui.mobile.activity.VideoActivity;
import org.valnoria.media.ui.mobile.activity.VideoActivitySubscriptionRegistration;
import org.valnoria.media.ui.mobile.fragment.AudioPlayerFragment;
import org.valnoria.media.ui.mobile.fragment.AudioPlayerFragmentSubscriptionRegistration;
import org.valnoria.media.ui.mobile.fragment.MediaFragment;
import org.valnoria.media.ui.mobile.fragment.MediaFragmentSubscriptionRegistration;
import org.valnoria.media.ui.mobile.fragment.PlayListFragment;
import org.valnoria.media.ui.mobile.fragment.PlayListFragmentSubscriptionRegistration;
import org.valnoria.media.ui.mobile.fragment.RootMediaFragment;
import org.valnoria.media.ui.mobile.fragment.RootMediaFragmentSubscriptionRegistration;
import org.valnoria.media.ui.mobile.widget.MiniMediaPlaybackControls;
import org.valnoria.media.ui.mobile.widget.MiniMediaPlaybackControlsSubscriptionRegistration;
import org.valnoria.media.ui.tv.activity.BaseTvActivity;
import org.valnoria.media.ui.tv.activity.BaseTvActivitySubscriptionRegistration;
import org.valnoria.media.ui.tv.activity.TVAVActivity;
import org.valnoria.media.ui.tv.activity.TVAVActivitySubscriptionRegistration;
import org.valnoria.media.ui.tv.activity.TvAVPlayerActivity;
import org.valnoria.media.ui.tv.activity.TvAVPlayerActivitySubscriptionRegistration;
import org.valnoria.media.ui.tv.fragment.PlayerControlsFragment;
import org.valnoria.media.ui.tv.fragment.PlayerControlsFragmentSubscriptionRegistration;

import pocketbus.SubscriptionRegistration;
import pocketbus.internal.Registry;

/**
 * Stateless, so one instance can serve every lookup.
 */
public class BusRegistry implements Registry {
    /**
     * Dispatch uses only the target's runtime type, and every call builds a new registration, so
     * two lookups for the same object return two distinct registrations.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> SubscriptionRegistration getRegistration(T target) {
        if (target instanceof App) {
           // For an App, this gives a registration with three subscriptions that reach the App
           // through a weak reference.
           return new AppSubscriptionRegistration((App) target);
        } else if (target instanceof PlayListActivity) {
           // A subclass of a listed type matches that type's branch unless a branch for the
           // subclass itself comes earlier.
           return new PlayListActivitySubscriptionRegistration((PlayListActivity) target);
        } else if (target instanceof CollectionActivity) {
           return new CollectionActivitySubscriptionRegistration((CollectionActivity) target);
        } else if (target instanceof MainActivity) {
           return new MainActivitySubscriptionRegistration((MainActivity) target);
        } else if (target instanceof MediaActivity) {
           return new MediaActivitySubscriptionRegistration((MediaActivity) target);
        } else if (target instanceof VideoActivity) {
           return new VideoActivitySubscriptionRegistration((VideoActivity) target);
        } else if (target instanceof SearchActivity) {
           return new SearchActivitySubscriptionRegistration((SearchActivity) target);
        } else if (target instanceof ImageViewerActivity) {
           return new ImageViewerActivitySubscriptionRegistration((ImageViewerActivity) target);
        } else if (target instanceof ArticleActivity) {
           return new ArticleActivitySubscriptionRegistration((ArticleActivity) target);
        } else if (target instanceof PlayListSelectionActivity) {
           return new PlayListSelectionActivitySubscriptionRegistration((PlayListSelectionActivity) target);
        } else if (target instanceof EventActivity) {
           return new EventActivitySubscriptionRegistration((EventActivity) target);
        } else if (target instanceof UtilActivity) {
           return new UtilActivitySubscriptionRegistration((UtilActivity) target);
        } else if (target instanceof ProductActivity) {
           return new ProductActivitySubscriptionRegistration((ProductActivity) target);
        } else if (target instanceof BaseActivity) {
           // BaseActivity is tested after the activities above it, so those keep their own
           // registrations when they extend it. MediaPlayerActivity and the types after it are
           // tested later, so any of them that is a BaseActivity gets this registration instead.
           return new BaseActivitySubscriptionRegistration((BaseActivity) target);
        } else if (target instanceof MediaPlayerActivity) {
           return new MediaPlayerActivitySubscriptionRegistration((MediaPlayerActivity) target);
        } else if (target instanceof AudioPlayerFragment) {
           // The fragments, the service and the widget have their own branches; their position
           // matters only if one of these types shares a hierarchy with a type tested earlier.
           return new AudioPlayerFragmentSubscriptionRegistration((AudioPlayerFragment) target);
        } else if (target instanceof MediaPlaylistService) {
           return new MediaPlaylistServiceSubscriptionRegistration((MediaPlaylistService) target);
        } else if (target instanceof PlayListFragment) {
           return new PlayListFragmentSubscriptionRegistration((PlayListFragment) target);
        } else if (target instanceof MediaFragment) {
           return new MediaFragmentSubscriptionRegistration((MediaFragment) target);
        } else if (target instanceof RootMediaFragment) {
           return new RootMediaFragmentSubscriptionRegistration((RootMediaFragment) target);
        } else if (target instanceof PlayerControlsFragment) {
           return new PlayerControlsFragmentSubscriptionRegistration((PlayerControlsFragment) target);
        } else if (target instanceof TVAVActivity) {
           // TVAVActivity is tested before BaseTvActivity, so a TVAVActivity that also extends
           // BaseTvActivity keeps its own registration.
           return new TVAVActivitySubscriptionRegistration((TVAVActivity) target);
        } else if (target instanceof BaseTvActivity) {
           // TvAVPlayerActivity is tested after this branch, so one that is a BaseTvActivity stops
           // here.
           return new BaseTvActivitySubscriptionRegistration((BaseTvActivity) target);
        } else if (target instanceof MiniMediaPlaybackControls) {
           return new MiniMediaPlaybackControlsSubscriptionRegistration((MiniMediaPlaybackControls) target);
        } else if (target instanceof TvAVPlayerActivity) {
           // Last branch, so it is reached only by targets that matched none of the types above.
           return new TvAVPlayerActivitySubscriptionRegistration((TvAVPlayerActivity) target);
        } else {
            // Any other object, such as a String, gets null rather than an exception, leaving no
            // registration to read subscriptions from.
            return null;
        }
    }
}
