/*
 * Dagger component interface from which the app's object graph is generated, built from AppModule
 * and the modules it includes. Being @Singleton, it keeps one instance of each @Singleton binding
 * per component instance, so sharing those objects across the app depends on using a single
 * component. application() exposes the Application binding directly, while each inject overload
 * fills the @Inject fields and methods of an object that already exists, including members
 * declared in its supertypes. Java picks the overload by the argument's compile-time type, so an
 * object passed through a supertype reference gets only that supertype's members injected.
 */
package org.valnoria.media.dagger;

import android.app.Application;

import dagger.Component;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.valnoria.media.App;
import org.valnoria.media.loader.CollectionCursorLoader;
import org.valnoria.media.loader.DownloadsLoader;
import org.valnoria.media.loader.EventCursorLoader;
import org.valnoria.media.loader.FeatureCursorLoader;
import org.valnoria.media.loader.FeatureListLoader;
import org.valnoria.media.loader.HistoryLoader;
import org.valnoria.media.loader.ImagePagerLoader;
import org.valnoria.media.loader.ItemQueryLoader;
import org.valnoria.media.loader.MediaCursorLoader;
import org.valnoria.media.loader.PlayListLoader;
import org.valnoria.media.loader.PlaylistCollectionCursorLoader;
import org.valnoria.media.loader.RootPagerLoader;
import org.valnoria.media.loader.SearchLoader;
import org.valnoria.media.loader.TvSearchLoader;
import org.valnoria.media.provider.SuggestionProvider;
import org.valnoria.media.receiver.DownloadReceiver;
import org.valnoria.media.service.MediaPlaylistService;
import org.valnoria.media.task.CatalogUpdateTask;
import org.valnoria.media.task.PlayMediaTask;
import org.valnoria.media.task.SaveHistoryTask;
import org.valnoria.media.ui.SettingsFragment;
import org.valnoria.media.ui.mobile.activity.AboutActivity;
import org.valnoria.media.ui.mobile.activity.ArticleActivity;
import org.valnoria.media.ui.mobile.activity.BaseActivity;
import org.valnoria.media.ui.mobile.activity.CollectionActivity;
import org.valnoria.media.ui.mobile.activity.EventActivity;
import org.valnoria.media.ui.mobile.activity.ImageViewerActivity;
import org.valnoria.media.ui.mobile.activity.MainActivity;
import org.valnoria.media.ui.mobile.activity.MediaActivity;
import org.valnoria.media.ui.mobile.activity.MediaPlayerActivity;
import org.valnoria.media.ui.mobile.activity.PlayListActivity;
import org.valnoria.media.ui.mobile.activity.PlayListSelectionActivity;
import org.valnoria.media.ui.mobile.activity.ProductActivity;
import org.valnoria.media.ui.mobile.activity.SearchActivity;
import org.valnoria.media.ui.mobile.activity.SettingsActivity;
import org.valnoria.media.ui.mobile.activity.StartupActivity;
import org.valnoria.media.ui.mobile.activity.UtilActivity;
import org.valnoria.media.ui.mobile.activity.VideoActivity;
import org.valnoria.media.ui.mobile.adapter.CollectionCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.DownloadsGridListAdapter;
import org.valnoria.media.ui.mobile.adapter.EventCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.FeatureCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.HistoryGridListAdapter;
import org.valnoria.media.ui.mobile.adapter.LiveMediaCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.MediaCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.PlayListAdapter;
import org.valnoria.media.ui.mobile.adapter.PlayListCollectionCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.ProductCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.RootPagerAdapter;
import org.valnoria.media.ui.mobile.adapter.SearchGridCursorAdapter;
import org.valnoria.media.ui.mobile.dialog.DeletePlayListDialogFragment;
import org.valnoria.media.ui.mobile.dialog.NewsletterSubscribeDialogFragment;
import org.valnoria.media.ui.mobile.dialog.PlayListPromptDialogFragment;
import org.valnoria.media.ui.mobile.dialog.PurchaseDialogFragment;
import org.valnoria.media.ui.mobile.dialog.UpdateAvailableDialogFragment;
import org.valnoria.media.ui.mobile.fragment.ArticleFragment;
import org.valnoria.media.ui.mobile.fragment.AudioPlayerFragment;
import org.valnoria.media.ui.mobile.fragment.CollectionFragment;
import org.valnoria.media.ui.mobile.fragment.DownloadsFragment;
import org.valnoria.media.ui.mobile.fragment.EventFragment;
import org.valnoria.media.ui.mobile.fragment.EventListFragment;
import org.valnoria.media.ui.mobile.fragment.FeatureFragment;
import org.valnoria.media.ui.mobile.fragment.HistoryFragment;
import org.valnoria.media.ui.mobile.fragment.ImagePagerFragment;
import org.valnoria.media.ui.mobile.fragment.MediaFragment;
import org.valnoria.media.ui.mobile.fragment.PlayListCollectionFragment;
import org.valnoria.media.ui.mobile.fragment.PlayListFragment;
import org.valnoria.media.ui.mobile.fragment.ProductFragment;
import org.valnoria.media.ui.mobile.fragment.ProductListFragment;
import org.valnoria.media.ui.mobile.fragment.RootCollectionFragment;
import org.valnoria.media.ui.mobile.fragment.RootEventListFragment;
import org.valnoria.media.ui.mobile.fragment.RootFragment;
import org.valnoria.media.ui.mobile.fragment.RootMediaFragment;
import org.valnoria.media.ui.mobile.fragment.RootProductListFragment;
import org.valnoria.media.ui.mobile.fragment.SearchFragment;
import org.valnoria.media.ui.mobile.fragment.VideoFragment;
import org.valnoria.media.ui.mobile.fragment.VideoPlayerFragment;
import org.valnoria.media.ui.mobile.fragment.YouTubeFragment;
import org.valnoria.media.ui.mobile.widget.LDSCastButton;
import org.valnoria.media.ui.mobile.widget.MiniMediaPlaybackControls;
import org.valnoria.media.ui.tv.activity.BaseTvActivity;
import org.valnoria.media.ui.tv.activity.FragmentBrowseActivity;
import org.valnoria.media.ui.tv.activity.TVAVActivity;
import org.valnoria.media.ui.tv.activity.TvAVPlayerActivity;
import org.valnoria.media.ui.tv.activity.TvAboutActivity;
import org.valnoria.media.ui.tv.activity.TvArticleActivity;
import org.valnoria.media.ui.tv.activity.TvImageViewerActivity;
import org.valnoria.media.ui.tv.activity.TvSearchActivity;
import org.valnoria.media.ui.tv.activity.TvStartupActivity;
import org.valnoria.media.ui.tv.fragment.CollectionGridFragment;
import org.valnoria.media.ui.tv.fragment.CollectionRowsFragment;
import org.valnoria.media.ui.tv.fragment.PlayerControlsFragment;
import org.valnoria.media.ui.tv.fragment.TVSearchFragment;
import org.valnoria.media.ui.tv.fragment.TvAudioPlayerFragment;
import org.valnoria.media.ui.tv.fragment.TvVideoPlayerFragment;
import org.valnoria.media.ui.tv.helper.ItemClickHandler;
import org.valnoria.media.ui.tv.helper.TvBackgroundHelper;
import org.valnoria.media.ui.tv.presenter.CardPresenter;
import org.valnoria.media.ui.tv.widget.TvControls;
import org.valnoria.media.util.MediaPlaylistItem;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    // Returns the App object handed to the AppModule constructor, since provideApplication returns
    // that same field.
    Application application();


    // The Android framework constructs the App object, so Dagger cannot build it and can only fill
    // its members afterwards.
    void inject(App injectable);
    
    // loader

    void inject(CollectionCursorLoader injectable);

    // Loaders get their fields only through this kind of call, so it must run before any @Inject
    // field is read, or that field is still null.
    void inject(DownloadsLoader injectable);

    // The void return means the passed object is changed in place; nothing new is handed back.
    void inject(EventCursorLoader injectable);

    void inject(FeatureCursorLoader injectable);

    void inject(FeatureListLoader injectable);

    void inject(HistoryLoader injectable);

    void inject(ImagePagerLoader injectable);

    // A newly injected class needs its own overload here; an overload for a parent type injects
    // only the parent's members, not fields a subclass adds.
    void inject(ItemQueryLoader injectable);

    void inject(MediaCursorLoader injectable);

    void inject(PlayListLoader injectable);

    void inject(PlaylistCollectionCursorLoader injectable);

    // Only members marked @Inject are set; all other fields keep whatever the constructor gave
    // them.
    void inject(RootPagerLoader injectable);

    void inject(SearchLoader injectable);

    // Dagger generates one members injector per declared parameter type, so similar types still
    // each need a separate overload.
    void inject(TvSearchLoader injectable);
    
    // provider

    void inject(SuggestionProvider injectable);
    
    // receiver

    void inject(DownloadReceiver injectable);
    
    // service

    void inject(MediaPlaylistService injectable);
    
    // task

    void inject(CatalogUpdateTask injectable);

    // Plain objects created with new are not touched by Dagger until passed to a call like this
    // one.
    void inject(PlayMediaTask injectable);

    // Because the overloads differ only in parameter type, a bare null argument would be ambiguous
    // and not compile; callers must pass a typed reference.
    void inject(SaveHistoryTask injectable);

    void inject(SettingsFragment injectable);
    
    // activity

    void inject(AboutActivity injectable);

    void inject(ArticleActivity injectable);

    // Injecting through this overload fills only BaseActivity's members and its supertypes'; when
    // code in BaseActivity calls inject(this), the static type is BaseActivity, so fields declared
    // only in a subclass stay empty.
    void inject(BaseActivity injectable);

    void inject(CollectionActivity injectable);

    void inject(EventActivity injectable);

    void inject(ImageViewerActivity injectable);

    // Dagger also fills @Inject members inherited from supertypes, so this call covers inherited
    // fields as well as MainActivity's own.
    void inject(MainActivity injectable);

    void inject(MediaActivity injectable);

    void inject(MediaPlayerActivity injectable);

    void inject(PlayListActivity injectable);

    void inject(PlayListSelectionActivity injectable);

    void inject(ProductActivity injectable);

    void inject(SearchActivity injectable);

    void inject(SettingsActivity injectable);

    void inject(StartupActivity injectable);

    void inject(UtilActivity injectable);

    void inject(VideoActivity injectable);
    
    // adapter

    void inject(CollectionCursorAdapter injectable);

    void inject(DownloadsGridListAdapter injectable);

    void inject(EventCursorAdapter injectable);

    void inject(FeatureCursorAdapter injectable);

    void inject(HistoryGridListAdapter injectable);

    void inject(LiveMediaCursorAdapter injectable);

    void inject(MediaCursorAdapter injectable);

    // The nested ViewHolder is a separate type with its own overload; injecting the adapter does
    // not reach its holders, so each holder instance needs its own call.
    void inject(PlayListAdapter.ViewHolder injectable);

    void inject(PlayListAdapter injectable);

    void inject(PlayListCollectionCursorAdapter injectable);

    void inject(ProductCursorAdapter injectable);

    void inject(RootPagerAdapter injectable);

    void inject(SearchGridCursorAdapter injectable);
    
    // dialog

    void inject(DeletePlayListDialogFragment injectable);

    void inject(NewsletterSubscribeDialogFragment injectable);

    void inject(PlayListPromptDialogFragment injectable);

    // A fragment the framework recreates is a new object with empty fields, so injection has to
    // run again on each new instance.
    void inject(PurchaseDialogFragment injectable);

    void inject(UpdateAvailableDialogFragment injectable);
    
    // fragment

    void inject(ArticleFragment injectable);

    void inject(AudioPlayerFragment injectable);

    void inject(CollectionFragment injectable);

    void inject(DownloadsFragment injectable);

    void inject(EventFragment injectable);

    void inject(EventListFragment injectable);

    void inject(FeatureFragment injectable);

    void inject(HistoryFragment injectable);

    void inject(ImagePagerFragment injectable);

    void inject(MediaFragment injectable);

    void inject(PlayListCollectionFragment injectable);

    void inject(PlayListFragment injectable);

    void inject(ProductFragment injectable);

    void inject(ProductListFragment injectable);

    void inject(RootCollectionFragment injectable);

    void inject(RootEventListFragment injectable);

    void inject(RootFragment injectable);

    void inject(RootMediaFragment injectable);

    void inject(RootProductListFragment injectable);

    void inject(SearchFragment injectable);

    void inject(VideoFragment injectable);

    void inject(VideoPlayerFragment injectable);

    void inject(YouTubeFragment injectable);
    
    // widget

    void inject(LDSCastButton injectable);

    void inject(MiniMediaPlaybackControls injectable);
    
    // tv activities

    void inject(BaseTvActivity injectable);

    void inject(FragmentBrowseActivity injectable);

    void inject(TVAVActivity injectable);

    void inject(TvAVPlayerActivity injectable);

    void inject(TvAboutActivity injectable);

    void inject(TvArticleActivity injectable);

    // @NotNull only tells nullability tools that a null activity must not be passed; it does not
    // change the injection Dagger generates for this overload.
    void inject(@NotNull TvImageViewerActivity injectable);

    void inject(TvSearchActivity injectable);

    void inject(TvStartupActivity injectable);
    
    // tv fragments

    void inject(CollectionGridFragment injectable);

    void inject(CollectionRowsFragment injectable);

    void inject(PlayerControlsFragment injectable);

    void inject(TVSearchFragment injectable);

    // These TV classes receive the same @Singleton instances as the mobile classes, as long as
    // both are injected from the same component instance.
    void inject(TvAudioPlayerFragment injectable);

    void inject(TvVideoPlayerFragment injectable);
    
    // tv helper

    void inject(ItemClickHandler.ItemClickHandlerInjections injectable);

    // When a helper like this is created with new, its fields stay unset until this call runs,
    // since Dagger only fills objects it builds or objects passed in here.
    void inject(TvBackgroundHelper injectable);
    // tv presenter

    void inject(CardPresenter injectable);
    
    // tv widget

    void inject(TvControls injectable);
    
    // util

    void inject(MediaPlaylistItem injectable);
}
