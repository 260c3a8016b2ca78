/*
 * Builds the application's object graph and injects it into activities, fragments, adapters,
 * loaders, tasks and helpers. A Builder gathers module instances, the private constructor hands
 * them to initialize, and initialize assigns one Provider or MembersInjector field per dependency,
 * each built from fields assigned before it. Providers wrapped in DoubleCheck create their object
 * on the first get() and return that same object afterwards, while unwrapped ones go back to their
 * factory on every get(). Callers build one component and then call the inject overload matching
 * each target, which copies dependencies from these shared providers into its fields.
 */
package org.valnoria.media.dagger;

import android.app.Application;
import android.app.DownloadManager;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.dalrevio.android.domain.config.DatabaseConfig;
import org.valnoria.media.App;
import org.valnoria.media.App_MembersInjector;
import org.valnoria.media.ExternalIntents;
import org.valnoria.media.ExternalIntents_Factory;
import org.valnoria.media.ExternalIntents_MembersInjector;
import org.valnoria.media.InternalIntents;
import org.valnoria.media.InternalIntents_Factory;
import org.valnoria.media.api.ApiModule;
import org.valnoria.media.api.ApiModule_ProvideConfigServiceFactory;
import org.valnoria.media.api.ApiModule_ProvideLiveAudioServiceFactory;
import org.valnoria.media.api.ApiModule_ProvideOkhttpClientFactory;
import org.valnoria.media.api.ApiModule_ProvidePurchaseServiceFactory;
import org.valnoria.media.api.ApiModule_ProvideUpdateServiceFactory;
import org.valnoria.media.api.ConfigService;
import org.valnoria.media.api.LiveAudioService;
import org.valnoria.media.api.PurchaseService;
import org.valnoria.media.api.Sync;
import org.valnoria.media.api.Sync_Factory;
import org.valnoria.media.api.Sync_MembersInjector;
import org.valnoria.media.api.UpdateService;
import org.valnoria.media.domain.DatabaseManager;
import org.valnoria.media.domain.DatabaseManager_Factory;
import org.valnoria.media.domain.DatabaseManager_MembersInjector;
import org.valnoria.media.domain.SearchSuggestionManager;
import org.valnoria.media.domain.SearchSuggestionManager_Factory;
import org.valnoria.media.domain.SearchSuggestionManager_MembersInjector;
import org.valnoria.media.domain.catalog.collection.CollectionManager;
import org.valnoria.media.domain.catalog.collection.CollectionManager_Factory;
import org.valnoria.media.domain.catalog.collectionquery.CollectionQueryManager;
import org.valnoria.media.domain.catalog.collectionquery.CollectionQueryManager_Factory;
import org.valnoria.media.domain.catalog.featurequery.FeatureQueryManager;
import org.valnoria.media.domain.catalog.featurequery.FeatureQueryManager_Factory;
import org.valnoria.media.domain.catalog.imagequery.ImageQueryManager;
import org.valnoria.media.domain.catalog.imagequery.ImageQueryManager_Factory;
import org.valnoria.media.domain.catalog.item.ItemManager;
import org.valnoria.media.domain.catalog.item.ItemManager_Factory;
import org.valnoria.media.domain.catalog.itemcollectionmap.ItemCollectionMapManager;
import org.valnoria.media.domain.catalog.itemcollectionmap.ItemCollectionMapManager_Factory;
import org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryManager;
import org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryManager_Factory;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager_Factory;
import org.valnoria.media.domain.catalog.language.LanguageManager;
import org.valnoria.media.domain.catalog.language.LanguageManager_Factory;
import org.valnoria.media.domain.catalog.rootquery.RootQueryManager;
import org.valnoria.media.domain.catalog.rootquery.RootQueryManager_Factory;
import org.valnoria.media.domain.catalog.whitelist.WhitelistManager;
import org.valnoria.media.domain.catalog.whitelist.WhitelistManager_Factory;
import org.valnoria.media.domain.udata.androiddownload.AndroidDownloadManager;
import org.valnoria.media.domain.udata.androiddownload.AndroidDownloadManager_Factory;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMediaManager;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMediaManager_Factory;
import org.valnoria.media.domain.udata.history.HistoryManager;
import org.valnoria.media.domain.udata.history.HistoryManager_Factory;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager_Factory;
import org.valnoria.media.domain.udata.playbackposition.PlaybackPositionManager;
import org.valnoria.media.domain.udata.playbackposition.PlaybackPositionManager_Factory;
import org.valnoria.media.domain.udata.playlist.PlayListManager;
import org.valnoria.media.domain.udata.playlist.PlayListManager_Factory;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMapManager;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMapManager_Factory;
import org.valnoria.media.domain.udata.searchhistory.SearchHistoryManager;
import org.valnoria.media.domain.udata.searchhistory.SearchHistoryManager_Factory;
import org.valnoria.media.job.AppJobCreator;
import org.valnoria.media.job.AppJobCreator_Factory;
import org.valnoria.media.job.CatalogUpdateJob;
import org.valnoria.media.job.CatalogUpdateJob_Factory;
import org.valnoria.media.loader.CollectionCursorLoader;
import org.valnoria.media.loader.CollectionCursorLoader_MembersInjector;
import org.valnoria.media.loader.DownloadsLoader;
import org.valnoria.media.loader.DownloadsLoader_MembersInjector;
import org.valnoria.media.loader.EventCursorLoader;
import org.valnoria.media.loader.EventCursorLoader_MembersInjector;
import org.valnoria.media.loader.FeatureCursorLoader;
import org.valnoria.media.loader.FeatureCursorLoader_MembersInjector;
import org.valnoria.media.loader.FeatureListLoader;
import org.valnoria.media.loader.FeatureListLoader_MembersInjector;
import org.valnoria.media.loader.HistoryLoader;
import org.valnoria.media.loader.HistoryLoader_MembersInjector;
import org.valnoria.media.loader.ImagePagerLoader;
import org.valnoria.media.loader.ImagePagerLoader_MembersInjector;
import org.valnoria.media.loader.ItemQueryLoader;
import org.valnoria.media.loader.ItemQueryLoader_MembersInjector;
import org.valnoria.media.loader.MediaCursorLoader;
import org.valnoria.media.loader.MediaCursorLoader_MembersInjector;
import org.valnoria.media.loader.PlayListLoader;
import org.valnoria.media.loader.PlayListLoader_MembersInjector;
import org.valnoria.media.loader.PlaylistCollectionCursorLoader;
import org.valnoria.media.loader.PlaylistCollectionCursorLoader_MembersInjector;
import org.valnoria.media.loader.RootPagerLoader;
import org.valnoria.media.loader.RootPagerLoader_MembersInjector;
import org.valnoria.media.loader.SearchLoader;
import org.valnoria.media.loader.SearchLoader_MembersInjector;
import org.valnoria.media.loader.TvSearchLoader;
import org.valnoria.media.loader.TvSearchLoader_MembersInjector;
import org.valnoria.media.manager.MADownloadManager;
import org.valnoria.media.manager.MADownloadManager_Factory;
import org.valnoria.media.manager.MADownloadManager_MembersInjector;
import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.media.manager.MediaPlaylistManager_Factory;
import org.valnoria.media.manager.MediaPlaylistManager_MembersInjector;
import org.valnoria.media.menu.CommonMenu;
import org.valnoria.media.menu.CommonMenu_Factory;
import org.valnoria.media.menu.CommonMenu_MembersInjector;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.prefs.Prefs_Factory;
import org.valnoria.media.prefs.Prefs_MembersInjector;
import org.valnoria.media.provider.SuggestionProvider;
import org.valnoria.media.provider.SuggestionProvider_MembersInjector;
import org.valnoria.media.receiver.DownloadReceiver;
import org.valnoria.media.receiver.DownloadReceiver_MembersInjector;
import org.valnoria.media.service.MediaPlaylistService;
import org.valnoria.media.service.MediaPlaylistService_MembersInjector;
import org.valnoria.media.task.CatalogUpdateTask;
import org.valnoria.media.task.CatalogUpdateTask_MembersInjector;
import org.valnoria.media.task.CheckForUpdateTask;
import org.valnoria.media.task.CheckForUpdateTask_Factory;
import org.valnoria.media.task.CheckForUpdateTask_MembersInjector;
import org.valnoria.media.task.CleanUpDownloadsTask;
import org.valnoria.media.task.CleanUpDownloadsTask_Factory;
import org.valnoria.media.task.CleanUpDownloadsTask_MembersInjector;
import org.valnoria.media.task.ClearHistoryTask;
import org.valnoria.media.task.ClearHistoryTask_Factory;
import org.valnoria.media.task.ClearHistoryTask_MembersInjector;
import org.valnoria.media.task.PlayMediaTask;
import org.valnoria.media.task.PlayMediaTask_MembersInjector;
import org.valnoria.media.task.SaveHistoryTask;
import org.valnoria.media.task.SaveHistoryTask_MembersInjector;
import org.valnoria.media.task.StartupTask;
import org.valnoria.media.task.StartupTask_Factory;
import org.valnoria.media.task.StartupTask_MembersInjector;
import org.valnoria.media.ui.SettingsFragment;
import org.valnoria.media.ui.SettingsFragment_MembersInjector;
import org.valnoria.media.ui.mobile.activity.AboutActivity;
import org.valnoria.media.ui.mobile.activity.AboutActivity_MembersInjector;
import org.valnoria.media.ui.mobile.activity.ArticleActivity;
import org.valnoria.media.ui.mobile.activity.ArticleActivity_MembersInjector;
import org.valnoria.media.ui.mobile.activity.BaseActivity;
import org.valnoria.media.ui.mobile.activity.BaseActivity_MembersInjector;
import org.valnoria.media.ui.mobile.activity.CollectionActivity;
import org.valnoria.media.ui.mobile.activity.CollectionActivity_MembersInjector;
import org.valnoria.media.ui.mobile.activity.EventActivity;
import org.valnoria.media.ui.mobile.activity.EventActivity_MembersInjector;
import org.valnoria.media.ui.mobile.activity.ImageViewerActivity;
import org.valnoria.media.ui.mobile.activity.ImageViewerActivity_MembersInjector;
import org.valnoria.media.ui.mobile.activity.MainActivity;
import org.valnoria.media.ui.mobile.activity.MainActivity_MembersInjector;
import org.valnoria.media.ui.mobile.activity.MediaActivity;
import org.valnoria.media.ui.mobile.activity.MediaActivity_MembersInjector;
import org.valnoria.media.ui.mobile.activity.MediaPlayerActivity;
import org.valnoria.media.ui.mobile.activity.MediaPlayerActivity_MembersInjector;
import org.valnoria.media.ui.mobile.activity.PlayListActivity;
import org.valnoria.media.ui.mobile.activity.PlayListActivity_MembersInjector;
import org.valnoria.media.ui.mobile.activity.PlayListSelectionActivity;
import org.valnoria.media.ui.mobile.activity.PlayListSelectionActivity_MembersInjector;
import org.valnoria.media.ui.mobile.activity.ProductActivity;
import org.valnoria.media.ui.mobile.activity.ProductActivity_MembersInjector;
import org.valnoria.media.ui.mobile.activity.SearchActivity;
import org.valnoria.media.ui.mobile.activity.SearchActivity_MembersInjector;
import org.valnoria.media.ui.mobile.activity.SettingsActivity;
import org.valnoria.media.ui.mobile.activity.SettingsActivity_MembersInjector;
import org.valnoria.media.ui.mobile.activity.StartupActivity;
import org.valnoria.media.ui.mobile.activity.StartupActivity_MembersInjector;
import org.valnoria.media.ui.mobile.activity.UtilActivity;
import org.valnoria.media.ui.mobile.activity.UtilActivity_MembersInjector;
import org.valnoria.media.ui.mobile.activity.VideoActivity;
import org.valnoria.media.ui.mobile.activity.VideoActivity_MembersInjector;
import org.valnoria.media.ui.mobile.adapter.CollectionCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.CollectionCursorAdapter_MembersInjector;
import org.valnoria.media.ui.mobile.adapter.DownloadsGridListAdapter;
import org.valnoria.media.ui.mobile.adapter.DownloadsGridListAdapter_MembersInjector;
import org.valnoria.media.ui.mobile.adapter.EventCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.FeatureCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.FeatureCursorAdapter_MembersInjector;
import org.valnoria.media.ui.mobile.adapter.HistoryGridListAdapter;
import org.valnoria.media.ui.mobile.adapter.HistoryGridListAdapter_MembersInjector;
import org.valnoria.media.ui.mobile.adapter.LiveMediaCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.LiveMediaCursorAdapter_MembersInjector;
import org.valnoria.media.ui.mobile.adapter.MediaCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.MediaCursorAdapter_MembersInjector;
import org.valnoria.media.ui.mobile.adapter.PlayListAdapter;
import org.valnoria.media.ui.mobile.adapter.PlayListAdapter_MembersInjector;
import org.valnoria.media.ui.mobile.adapter.PlayListAdapter_ViewHolder_MembersInjector;
import org.valnoria.media.ui.mobile.adapter.PlayListCollectionCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.PlayListCollectionCursorAdapter_MembersInjector;
import org.valnoria.media.ui.mobile.adapter.ProductCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.ProductCursorAdapter_MembersInjector;
import org.valnoria.media.ui.mobile.adapter.RootPagerAdapter;
import org.valnoria.media.ui.mobile.adapter.SearchGridCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.SearchGridCursorAdapter_MembersInjector;
import org.valnoria.media.ui.mobile.dialog.DeletePlayListDialogFragment;
import org.valnoria.media.ui.mobile.dialog.DeletePlayListDialogFragment_MembersInjector;
import org.valnoria.media.ui.mobile.dialog.NewsletterSubscribeDialogFragment;
import org.valnoria.media.ui.mobile.dialog.NewsletterSubscribeDialogFragment_MembersInjector;
import org.valnoria.media.ui.mobile.dialog.PlayListPromptDialogFragment;
import org.valnoria.media.ui.mobile.dialog.PlayListPromptDialogFragment_MembersInjector;
import org.valnoria.media.ui.mobile.dialog.PurchaseDialogFragment;
import org.valnoria.media.ui.mobile.dialog.PurchaseDialogFragment_MembersInjector;
import org.valnoria.media.ui.mobile.dialog.UpdateAvailableDialogFragment;
import org.valnoria.media.ui.mobile.dialog.UpdateAvailableDialogFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.ArticleFragment;
import org.valnoria.media.ui.mobile.fragment.ArticleFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.AudioPlayerFragment;
import org.valnoria.media.ui.mobile.fragment.AudioPlayerFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.CollectionFragment;
import org.valnoria.media.ui.mobile.fragment.CollectionFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.DownloadsFragment;
import org.valnoria.media.ui.mobile.fragment.DownloadsFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.EventFragment;
import org.valnoria.media.ui.mobile.fragment.EventFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.EventListFragment;
import org.valnoria.media.ui.mobile.fragment.EventListFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.FeatureFragment;
import org.valnoria.media.ui.mobile.fragment.FeatureFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.HistoryFragment;
import org.valnoria.media.ui.mobile.fragment.HistoryFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.ImagePagerFragment;
import org.valnoria.media.ui.mobile.fragment.ImagePagerFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.MediaFragment;
import org.valnoria.media.ui.mobile.fragment.MediaFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.PlayListCollectionFragment;
import org.valnoria.media.ui.mobile.fragment.PlayListCollectionFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.PlayListFragment;
import org.valnoria.media.ui.mobile.fragment.PlayListFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.ProductFragment;
import org.valnoria.media.ui.mobile.fragment.ProductFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.ProductListFragment;
import org.valnoria.media.ui.mobile.fragment.ProductListFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.RootCollectionFragment;
import org.valnoria.media.ui.mobile.fragment.RootCollectionFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.RootEventListFragment;
import org.valnoria.media.ui.mobile.fragment.RootEventListFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.RootFragment;
import org.valnoria.media.ui.mobile.fragment.RootFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.RootMediaFragment;
import org.valnoria.media.ui.mobile.fragment.RootMediaFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.RootProductListFragment;
import org.valnoria.media.ui.mobile.fragment.RootProductListFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.SearchFragment;
import org.valnoria.media.ui.mobile.fragment.SearchFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.VideoFragment;
import org.valnoria.media.ui.mobile.fragment.VideoFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.VideoPlayerFragment;
import org.valnoria.media.ui.mobile.fragment.VideoPlayerFragment_MembersInjector;
import org.valnoria.media.ui.mobile.fragment.YouTubeFragment;
import org.valnoria.media.ui.mobile.fragment.YouTubeFragment_MembersInjector;
import org.valnoria.media.ui.mobile.widget.LDSCastButton;
import org.valnoria.media.ui.mobile.widget.LDSCastButton_MembersInjector;
import org.valnoria.media.ui.mobile.widget.MediaTabColorizer;
import org.valnoria.media.ui.mobile.widget.MediaTabColorizer_Factory;
import org.valnoria.media.ui.mobile.widget.MediaTabColorizer_MembersInjector;
import org.valnoria.media.ui.mobile.widget.MiniMediaPlaybackControls;
import org.valnoria.media.ui.mobile.widget.MiniMediaPlaybackControls_MembersInjector;
import org.valnoria.media.ui.tv.activity.BaseTvActivity;
import org.valnoria.media.ui.tv.activity.BaseTvActivity_MembersInjector;
import org.valnoria.media.ui.tv.activity.FragmentBrowseActivity;
import org.valnoria.media.ui.tv.activity.FragmentBrowseActivity_MembersInjector;
import org.valnoria.media.ui.tv.activity.TVAVActivity;
import org.valnoria.media.ui.tv.activity.TVAVActivity_MembersInjector;
import org.valnoria.media.ui.tv.activity.TvAVPlayerActivity;
import org.valnoria.media.ui.tv.activity.TvAVPlayerActivity_MembersInjector;
import org.valnoria.media.ui.tv.activity.TvAboutActivity;
import org.valnoria.media.ui.tv.activity.TvAboutActivity_MembersInjector;
import org.valnoria.media.ui.tv.activity.TvArticleActivity;
import org.valnoria.media.ui.tv.activity.TvArticleActivity_MembersInjector;
import org.valnoria.media.ui.tv.activity.TvImageViewerActivity;
import org.valnoria.media.ui.tv.activity.TvImageViewerActivity_MembersInjector;
import org.valnoria.media.ui.tv.activity.TvSearchActivity;
import org.valnoria.media.ui.tv.activity.TvSearchActivity_MembersInjector;
import org.valnoria.media.ui.tv.activity.TvStartupActivity;
import org.valnoria.media.ui.tv.activity.TvStartupActivity_MembersInjector;
import org.valnoria.media.ui.tv.fragment.CollectionGridFragment;
import org.valnoria.media.ui.tv.fragment.CollectionRowsFragment;
import org.valnoria.media.ui.tv.fragment.PlayerControlsFragment;
import org.valnoria.media.ui.tv.fragment.PlayerControlsFragment_MembersInjector;
import org.valnoria.media.ui.tv.fragment.TVSearchFragment;
import org.valnoria.media.ui.tv.fragment.TVSearchFragment_MembersInjector;
import org.valnoria.media.ui.tv.fragment.TvAudioPlayerFragment;
import org.valnoria.media.ui.tv.fragment.TvAudioPlayerFragment_MembersInjector;
import org.valnoria.media.ui.tv.fragment.TvVideoPlayerFragment;
import org.valnoria.media.ui.tv.fragment.TvVideoPlayerFragment_MembersInjector;
import org.valnoria.media.ui.tv.helper.ItemClickHandler;
import org.valnoria.media.ui.tv.helper.ItemClickHandler_ItemClickHandlerInjections_MembersInjector;
import org.valnoria.media.ui.tv.helper.TvBackgroundHelper;
import org.valnoria.media.ui.tv.helper.TvBackgroundHelper_MembersInjector;
import org.valnoria.media.ui.tv.presenter.CardPresenter;
import org.valnoria.media.ui.tv.presenter.CardPresenter_MembersInjector;
import org.valnoria.media.ui.tv.widget.TvControls;
import org.valnoria.media.ui.tv.widget.TvControls_MembersInjector;
import org.valnoria.media.ui.util.DeviceUtil;
import org.valnoria.media.ui.util.DeviceUtil_Factory;
import org.valnoria.media.util.AboutUtil;
import org.valnoria.media.util.AboutUtil_Factory;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.Analytics_Factory;
import org.valnoria.media.util.Analytics_MembersInjector;
import org.valnoria.media.util.ColorUtil;
import org.valnoria.media.util.ColorUtil_Factory;
import org.valnoria.media.util.FileUtil;
import org.valnoria.media.util.FileUtil_Factory;
import org.valnoria.media.util.FileUtil_MembersInjector;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.media.util.ImageUtil_Factory;
import org.valnoria.media.util.LiveStreamMonitor;
import org.valnoria.media.util.LiveStreamMonitor_Factory;
import org.valnoria.media.util.MediaPlaylistItem;
import org.valnoria.media.util.MediaPlaylistItem_MembersInjector;
import org.valnoria.media.util.PlaybackAvailabilityUtil;
import org.valnoria.media.util.PlaybackAvailabilityUtil_Factory;
import org.valnoria.media.util.PlaybackAvailabilityUtil_MembersInjector;
import org.valnoria.media.util.RequestFeedback;
import org.valnoria.media.util.RequestFeedback_Factory;
import org.valnoria.media.util.RequestFeedback_MembersInjector;
import org.valnoria.media.util.TimeUtil;
import org.valnoria.media.util.TimeUtil_Factory;
import org.valnoria.media.util.TypeUtil;
import org.valnoria.media.util.TypeUtil_Factory;
import org.valnoria.media.util.UpdateUtil;
import org.valnoria.media.util.UpdateUtil_Factory;
import org.valnoria.media.util.UpdateUtil_MembersInjector;
import org.valnoria.mobile.LDSMobileNetworkCommonsModule;
import org.valnoria.mobile.LDSMobileNetworkCommonsModule_ProvideConnectivityManagerFactory;
import org.valnoria.mobile.analytics.LDSAnalytics;
import org.valnoria.mobile.inject.LDSMobileCommonsModule;
import org.valnoria.mobile.inject.LDSMobileCommonsModule_ProvideAsyncUtilLongFactory;
import org.valnoria.mobile.inject.LDSMobileCommonsModule_ProvideAsyncUtilStringFactory;
import org.valnoria.mobile.inject.LDSMobileCommonsModule_ProvideAsyncUtilVoidFactory;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.media.cast.LdsCast;
import org.valnoria.mobile.media.dagger.LDSMobileMediaModule;
import org.valnoria.mobile.metadata.MetaData;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.LdsDeviceUtil;
import org.valnoria.mobile.util.LdsDeviceUtil_Factory;
import org.valnoria.mobile.util.LdsFeedbackUtil;
import org.valnoria.mobile.util.LdsFeedbackUtil_Factory;
import org.valnoria.mobile.util.LdsNetworkUtil;
import org.valnoria.mobile.util.LdsNetworkUtil_Factory;
import org.valnoria.mobile.util.LdsStorageUtil;
import org.valnoria.mobile.util.LdsStorageUtil_Factory;
import org.valnoria.mobile.util.LdsUiUtil;
import org.valnoria.mobile.util.LdsUiUtil_Factory;

import pocketbus.Bus;

/**
 * All caching lives in this instance's DoubleCheck providers, so cached objects last exactly as
 * long as the component. Two components built separately each wrap their own providers, so an
 * object such as Prefs or DatabaseManager, made through its factory, is created once per component
 * and is not shared between them. Each inject overload below delegates to one injector field, or
 * to a no-op injector for four target types.
 */
public final class DaggerAppComponent implements AppComponent
{
    /**
     * Cached Application from AppModule; almost every provider that needs a context is built from
     * this field, which is why initialize assigns it first.
     */
    private Provider<Application> provideApplicationProvider;
    /**
     * Cached LdsLogger from AppModule, handed to Prefs, DatabaseManager, Sync, the download
     * manager, loaders and many injectors, so they all log through one object.
     */
    private Provider<LdsLogger> provideLdsLoggerProvider;
    /**
     * Not wrapped in DoubleCheck, so each get() calls AndroidModule again with the cached
     * Application; whether that returns the same SharedPreferences object is left to the module.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    /**
     * Fills a Prefs instance with shared preferences, the Application and the logger; only the
     * Prefs factory on the next field uses it.
     */
    private MembersInjector<Prefs> prefsMembersInjector;
    /**
     * Cached, so activities, fragments, loaders, tasks, Sync and DatabaseManager that receive
     * Prefs from this component all get the same object.
     */
    private Provider<Prefs> prefsProvider;
    /**
     * Supplies DatabaseManager's fields (Application, logger, Prefs); the DatabaseManager factory
     * applies it when the single instance is created.
     */
    private MembersInjector<DatabaseManager> databaseManagerMembersInjector;
    /**
     * Cached database configuration that AppModule builds from the Application; it reaches
     * DatabaseManager as a factory input, not through field injection.
     */
    private Provider<DatabaseConfig> provideDatabaseConfigProvider;
    /**
     * Single shared DatabaseManager; every catalog and user-data manager below is built from this
     * provider, so they all work on the same database object.
     */
    private Provider<DatabaseManager> databaseManagerProvider;
    /**
     * Cached pocketbus Bus; because one cached provider feeds every injector that asks for it, all
     * objects injected from this component hold the same Bus instance.
     */
    private Provider<Bus> provideBusProvider;
    /**
     * Cached MetaData built from the Application; it feeds the LDSAnalytics provider and the
     * YouTube fragment's injector.
     */
    private Provider<MetaData> provideMetaDataProvider;
    /**
     * Cached LDSAnalytics built from the Application and MetaData; within this component only
     * App's injector receives it, while other classes get the app's Analytics object from
     * analyticsProvider.
     */
    private Provider<LDSAnalytics> provideLDSAnalyticsProvider;
    /**
     * Cached OkHttpClient shared by the config, update, purchase and live audio service providers,
     * so all four services use one client and its connection pool.
     */
    private Provider<OkHttpClient> provideOkhttpClientProvider;
    /**
     * Unwrapped: each get() asks ApiModule for a ConfigService again, always over the shared
     * OkHttpClient.
     */
    private Provider<ConfigService> provideConfigServiceProvider;
    /**
     * Unwrapped AsyncUtil<Void>; each get() calls the commons module again, so classes injected at
     * different times may hold different AsyncUtil objects unless the module itself returns a
     * shared one.
     */
    private Provider<AsyncUtil<Void>> provideAsyncUtilVoidProvider;
    /**
     * Managers like this one come from a factory given a no-op members injector and the
     * DatabaseManager provider, then wrapped in DoubleCheck, so each kind of manager exists once
     * per component.
     */
    private Provider<WhitelistManager> whitelistManagerProvider;
    private Provider<DownloadedMediaManager> downloadedMediaManagerProvider;
    private Provider<ItemManager> itemManagerProvider;
    private MembersInjector<FileUtil> fileUtilMembersInjector;
    /**
     * Cached FileUtil whose only injected field source is the Application; the clean-up task,
     * download manager, playlist manager, startup activities and downloads fragment share it.
     */
    private Provider<FileUtil> fileUtilProvider;
    private MembersInjector<CleanUpDownloadsTask> cleanUpDownloadsTaskMembersInjector;
    /**
     * Unwrapped: each get() builds a task through the factory and its injector instead of
     * returning a cached one.
     */
    private Provider<CleanUpDownloadsTask> cleanUpDownloadsTaskProvider;
    private MembersInjector<Sync> syncMembersInjector;
    /**
     * Cached Sync shared by the catalog update job, CatalogUpdateTask and StartupTask.
     */
    private Provider<Sync> syncProvider;
    /**
     * Unwrapped job provider; AppJobCreator receives the provider itself, so each get() through it
     * builds a new job wired to the one cached Sync.
     */
    private Provider<CatalogUpdateJob> catalogUpdateJobProvider;
    private Provider<AppJobCreator> appJobCreatorProvider;
    /**
     * Injects App's fields; it is assigned only after the four providers it draws on exist.
     */
    private MembersInjector<App> appMembersInjector;
    /**
     * Cached AboutUtil with no inputs, shared by the mobile and TV about screens.
     */
    private Provider<AboutUtil> aboutUtilProvider;
    private MembersInjector<AboutActivity> aboutActivityMembersInjector;
    /**
     * Cached InternalIntents with no inputs of its own; activities, menus, fragments and TV
     * helpers all receive this one object.
     */
    private Provider<InternalIntents> internalIntentsProvider;
    private MembersInjector<Analytics> analyticsMembersInjector;
    /**
     * Cached Analytics object; its injector gives it only the Bus.
     */
    private Provider<Analytics> analyticsProvider;
    private MembersInjector<ExternalIntents> externalIntentsMembersInjector;
    /**
     * Cached ExternalIntents injected with Analytics, the Bus and the logger.
     */
    private Provider<ExternalIntents> externalIntentsProvider;
    private Provider<ItemQueryManager> itemQueryManagerProvider;
    /**
     * Unwrapped: AndroidModule is asked for the system DownloadManager on each get().
     */
    private Provider<DownloadManager> provideDownloadManagerProvider;
    /**
     * Unwrapped AsyncUtil<Long>, used by MADownloadManager, the playlist selection activity and
     * the playlist collection adapter.
     */
    private Provider<AsyncUtil<Long>> provideAsyncUtilLongProvider;
    private Provider<AndroidDownloadManager> androidDownloadManagerProvider;
    private MembersInjector<MADownloadManager> mADownloadManagerMembersInjector;
    /**
     * Cached MADownloadManager shared by DownloadReceiver and the activity injectors.
     */
    private Provider<MADownloadManager> mADownloadManagerProvider;
    /**
     * Cached LdsCast created by AppModule from the Application; activities, player fragments, the
     * playlist manager, the playlist service and the cast button all get this one object.
     */
    private Provider<LdsCast> provideLdsCastProvider;
    private Provider<LdsStorageUtil> ldsStorageUtilProvider;
    private Provider<LdsDeviceUtil> ldsDeviceUtilProvider;
    /**
     * Unwrapped WindowManager and InputMethodManager providers feed the cached LdsUiUtil on the
     * field after them.
     */
    private Provider<WindowManager> provideWindowManagerProvider;
    private Provider<InputMethodManager> provideInputMethodManagerProvider;
    private Provider<LdsUiUtil> ldsUiUtilProvider;
    /**
     * Cached LdsFeedbackUtil combining the Application with the storage, device and UI utilities;
     * RequestFeedback, and through it CommonMenu, reach it.
     */
    private Provider<LdsFeedbackUtil> ldsFeedbackUtilProvider;
    private MembersInjector<RequestFeedback> requestFeedbackMembersInjector;
    private Provider<RequestFeedback> requestFeedbackProvider;
    private MembersInjector<CommonMenu> commonMenuMembersInjector;
    /**
     * Unwrapped CommonMenu: ten get() calls on this provider make ten factory calls, whereas ten
     * get() calls on prefsProvider give back one Prefs.
     */
    private Provider<CommonMenu> commonMenuProvider;
    /**
     * Unwrapped UpdateService, reached only through CheckForUpdateTask's injector.
     */
    private Provider<UpdateService> provideUpdateServiceProvider;
    private MembersInjector<CheckForUpdateTask> checkForUpdateTaskMembersInjector;
    private Provider<CheckForUpdateTask> checkForUpdateTaskProvider;
    private MembersInjector<UpdateUtil> updateUtilMembersInjector;
    /**
     * Unwrapped UpdateUtil; each one is built with Prefs, the Application, AsyncUtil<Void>, a
     * CheckForUpdateTask provider and the logger.
     */
    private Provider<UpdateUtil> updateUtilProvider;
    private Provider<ConnectivityManager> provideConnectivityManagerProvider;
    /**
     * Cached LdsNetworkUtil built over the unwrapped ConnectivityManager provider; activities,
     * StartupTask, playback availability, the purchase dialog, the live stream monitor and the
     * playlist service share it.
     */
    private Provider<LdsNetworkUtil> ldsNetworkUtilProvider;
    /**
     * Cached LocationStackManager handed to nearly every mobile activity and many fragments.
     */
    private Provider<LocationStackManager> locationStackManagerProvider;
    private MembersInjector<ArticleActivity> articleActivityMembersInjector;
    private Provider<ItemPlayQueryManager> itemPlayQueryManagerProvider;
    private MembersInjector<MediaPlaylistManager> mediaPlaylistManagerMembersInjector;
    /**
     * Cached; its factory takes the Application as well as the injector, so MediaPlaylistManager
     * has a constructor input besides its injected fields.
     */
    private Provider<MediaPlaylistManager> mediaPlaylistManagerProvider;
    private MembersInjector<MediaPlayerActivity> mediaPlayerActivityMembersInjector;
    private Provider<ImageUtil> imageUtilProvider;
    private Provider<ImageQueryManager> imageQueryManagerProvider;
    private MembersInjector<TVAVActivity> tVAVActivityMembersInjector;
    private MembersInjector<CollectionActivity> collectionActivityMembersInjector;
    private MembersInjector<EventActivity> eventActivityMembersInjector;
    private MembersInjector<FragmentBrowseActivity> fragmentBrowseActivityMembersInjector;
    private MembersInjector<ImageViewerActivity> imageViewerActivityMembersInjector;
    /**
     * BaseActivity's injector takes eleven providers. The twelve mobile activity injectors from
     * ArticleActivity through VideoActivity begin with those same eleven in the same order and
     * then append their own, so a change to the shared list touches all of them.
     */
    private MembersInjector<BaseActivity> baseActivityMembersInjector;
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private MembersInjector<MediaActivity> mediaActivityMembersInjector;
    private MembersInjector<PlayListActivity> playListActivityMembersInjector;
    private Provider<PlayListItemMapManager> playListItemMapManagerProvider;
    private MembersInjector<PlayListSelectionActivity> playListSelectionActivityMembersInjector;
    private MembersInjector<ProductActivity> productActivityMembersInjector;
    private MembersInjector<SearchActivity> searchActivityMembersInjector;
    private Provider<TypeUtil> typeUtilProvider;
    private MembersInjector<SettingsActivity> settingsActivityMembersInjector;
    private Provider<LanguageManager> languageManagerProvider;
    private MembersInjector<StartupTask> startupTaskMembersInjector;
    /**
     * Unwrapped StartupTask: each get() builds a task with Sync, Prefs, the logger,
     * AsyncUtil<Void>, the network utility and four managers.
     */
    private Provider<StartupTask> startupTaskProvider;
    private Provider<PackageManager> providePackageManagerProvider;
    /**
     * Cached DeviceUtil built from the unwrapped PackageManager provider; StartupActivity and
     * TVSearchFragment receive it.
     */
    private Provider<DeviceUtil> deviceUtilProvider;
    private MembersInjector<StartupActivity> startupActivityMembersInjector;
    private MembersInjector<TvAboutActivity> tvAboutActivityMembersInjector;
    private MembersInjector<TvArticleActivity> tvArticleActivityMembersInjector;
    private MembersInjector<TvSearchActivity> tvSearchActivityMembersInjector;
    private MembersInjector<TvStartupActivity> tvStartupActivityMembersInjector;
    private MembersInjector<UtilActivity> utilActivityMembersInjector;
    private MembersInjector<PlaybackAvailabilityUtil> playbackAvailabilityUtilMembersInjector;
    /**
     * Cached PlaybackAvailabilityUtil built from Prefs, the network utility and downloaded media;
     * only VideoActivity's injector takes it.
     */
    private Provider<PlaybackAvailabilityUtil> playbackAvailabilityUtilProvider;
    private MembersInjector<VideoActivity> videoActivityMembersInjector;
    private MembersInjector<ArticleFragment> articleFragmentMembersInjector;
    private Provider<TimeUtil> timeUtilProvider;
    private MembersInjector<AudioPlayerFragment> audioPlayerFragmentMembersInjector;
    private Provider<CollectionManager> collectionManagerProvider;
    private MembersInjector<CollectionFragment> collectionFragmentMembersInjector;
    private MembersInjector<DownloadsFragment> downloadsFragmentMembersInjector;
    private MembersInjector<EventFragment> eventFragmentMembersInjector;
    private MembersInjector<EventListFragment> eventListFragmentMembersInjector;
    private MembersInjector<FeatureFragment> featureFragmentMembersInjector;
    private Provider<HistoryManager> historyManagerProvider;
    private MembersInjector<ClearHistoryTask> clearHistoryTaskMembersInjector;
    private Provider<ClearHistoryTask> clearHistoryTaskProvider;
    private MembersInjector<HistoryFragment> historyFragmentMembersInjector;
    private MembersInjector<ImagePagerFragment> imagePagerFragmentMembersInjector;
    private MembersInjector<MediaFragment> mediaFragmentMembersInjector;
    private MembersInjector<PlayerControlsFragment> playerControlsFragmentMembersInjector;
    private Provider<PlayListManager> playListManagerProvider;
    private MembersInjector<PlayListCollectionFragment> playListCollectionFragmentMembersInjector;
    private MembersInjector<PlayListFragment> playListFragmentMembersInjector;
    private MembersInjector<ProductFragment> productFragmentMembersInjector;
    private MembersInjector<ProductListFragment> productListFragmentMembersInjector;
    private MembersInjector<RootCollectionFragment> rootCollectionFragmentMembersInjector;
    private MembersInjector<RootEventListFragment> rootEventListFragmentMembersInjector;
    private Provider<ColorUtil> colorUtilProvider;
    private MembersInjector<MediaTabColorizer> mediaTabColorizerMembersInjector;
    /**
     * Cached MediaTabColorizer whose only injected input is TypeUtil; RootFragment receives it.
     */
    private Provider<MediaTabColorizer> mediaTabColorizerProvider;
    private MembersInjector<RootFragment> rootFragmentMembersInjector;
    private MembersInjector<RootMediaFragment> rootMediaFragmentMembersInjector;
    private MembersInjector<RootProductListFragment> rootProductListFragmentMembersInjector;
    private Provider<SearchHistoryManager> searchHistoryManagerProvider;
    private MembersInjector<SearchFragment> searchFragmentMembersInjector;
    private MembersInjector<TVSearchFragment> tVSearchFragmentMembersInjector;
    private MembersInjector<VideoFragment> videoFragmentMembersInjector;
    private Provider<PlaybackPositionManager> playbackPositionManagerProvider;
    private MembersInjector<VideoPlayerFragment> videoPlayerFragmentMembersInjector;
    private MembersInjector<YouTubeFragment> youTubeFragmentMembersInjector;
    private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
    private MembersInjector<CollectionCursorAdapter> collectionCursorAdapterMembersInjector;
    private MembersInjector<DownloadsGridListAdapter> downloadsGridListAdapterMembersInjector;
    private MembersInjector<FeatureCursorAdapter> featureCursorAdapterMembersInjector;
    private MembersInjector<HistoryGridListAdapter> historyGridListAdapterMembersInjector;
    private MembersInjector<LiveMediaCursorAdapter> liveMediaCursorAdapterMembersInjector;
    private MembersInjector<MediaCursorAdapter> mediaCursorAdapterMembersInjector;
    private MembersInjector<PlayListAdapter> playListAdapterMembersInjector;
    private MembersInjector<PlayListCollectionCursorAdapter> playListCollectionCursorAdapterMembersInjector;
    private MembersInjector<ProductCursorAdapter> productCursorAdapterMembersInjector;
    private MembersInjector<SearchGridCursorAdapter> searchGridCursorAdapterMembersInjector;
    private MembersInjector<DeletePlayListDialogFragment> deletePlayListDialogFragmentMembersInjector;
    /**
     * Unwrapped AsyncUtil<String>, given to the newsletter and playlist-prompt dialogs.
     */
    private Provider<AsyncUtil<String>> provideAsyncUtilStringProvider;
    private MembersInjector<NewsletterSubscribeDialogFragment> newsletterSubscribeDialogFragmentMembersInjector;
    private MembersInjector<PlayListPromptDialogFragment> playListPromptDialogFragmentMembersInjector;
    /**
     * Cached, unlike the config and update services, so one PurchaseService object serves every
     * purchase dialog.
     */
    private Provider<PurchaseService> providePurchaseServiceProvider;
    private MembersInjector<PurchaseDialogFragment> purchaseDialogFragmentMembersInjector;
    private MembersInjector<UpdateAvailableDialogFragment> updateAvailableDialogFragmentMembersInjector;
    private MembersInjector<TvControls> tvControlsMembersInjector;
    private MembersInjector<LDSCastButton> lDSCastButtonMembersInjector;
    private MembersInjector<MiniMediaPlaybackControls> miniMediaPlaybackControlsMembersInjector;
    private Provider<CollectionQueryManager> collectionQueryManagerProvider;
    private MembersInjector<CollectionCursorLoader> collectionCursorLoaderMembersInjector;
    private MembersInjector<DownloadsLoader> downloadsLoaderMembersInjector;
    private MembersInjector<EventCursorLoader> eventCursorLoaderMembersInjector;
    private Provider<FeatureQueryManager> featureQueryManagerProvider;
    private MembersInjector<FeatureCursorLoader> featureCursorLoaderMembersInjector;
    private MembersInjector<FeatureListLoader> featureListLoaderMembersInjector;
    private MembersInjector<HistoryLoader> historyLoaderMembersInjector;
    private MembersInjector<ImagePagerLoader> imagePagerLoaderMembersInjector;
    private MembersInjector<ItemQueryLoader> itemQueryLoaderMembersInjector;
    private MembersInjector<MediaCursorLoader> mediaCursorLoaderMembersInjector;
    private MembersInjector<PlaylistCollectionCursorLoader> playlistCollectionCursorLoaderMembersInjector;
    private MembersInjector<PlayListLoader> playListLoaderMembersInjector;
    private Provider<RootQueryManager> rootQueryManagerProvider;
    private MembersInjector<RootPagerLoader> rootPagerLoaderMembersInjector;
    private MembersInjector<SearchLoader> searchLoaderMembersInjector;
    private MembersInjector<TvSearchLoader> tvSearchLoaderMembersInjector;
    private MembersInjector<BaseTvActivity> baseTvActivityMembersInjector;
    private Provider<LiveAudioService> provideLiveAudioServiceProvider;
    /**
     * Cached LiveStreamMonitor built directly from the Bus, the logger, the network utility and
     * the live audio service; the playlist service receives it.
     */
    private Provider<LiveStreamMonitor> liveStreamMonitorProvider;
    private MembersInjector<MediaPlaylistService> mediaPlaylistServiceMembersInjector;
    private MembersInjector<CatalogUpdateTask> catalogUpdateTaskMembersInjector;
    private MembersInjector<PlayMediaTask> playMediaTaskMembersInjector;
    private MembersInjector<SaveHistoryTask> saveHistoryTaskMembersInjector;
    private MembersInjector<MediaPlaylistItem> mediaPlaylistItemMembersInjector;
    private MembersInjector<CardPresenter> cardPresenterMembersInjector;
    private MembersInjector<DownloadReceiver> downloadReceiverMembersInjector;
    private Provider<ItemCollectionMapManager> itemCollectionMapManagerProvider;
    /**
     * Injector for the nested ItemClickHandler.ItemClickHandlerInjections type, not for
     * ItemClickHandler itself.
     */
    private MembersInjector<ItemClickHandler.ItemClickHandlerInjections> itemClickHandlerInjectionsMembersInjector;
    /**
     * Injector for the nested PlayListAdapter.ViewHolder type; it supplies only TimeUtil.
     */
    private MembersInjector<PlayListAdapter.ViewHolder> viewHolderMembersInjector;
    private MembersInjector<SearchSuggestionManager> searchSuggestionManagerMembersInjector;
    /**
     * Unwrapped: each get() builds a SearchSuggestionManager from search history and items;
     * SuggestionProvider's injector receives this provider.
     */
    private Provider<SearchSuggestionManager> searchSuggestionManagerProvider;
    private MembersInjector<SuggestionProvider> suggestionProviderMembersInjector;
    private MembersInjector<TvBackgroundHelper> tvBackgroundHelperMembersInjector;
    private MembersInjector<TvVideoPlayerFragment> tvVideoPlayerFragmentMembersInjector;
    private MembersInjector<TvAVPlayerActivity> tvAVPlayerActivityMembersInjector;
    private MembersInjector<TvAudioPlayerFragment> tvAudioPlayerFragmentMembersInjector;
    private MembersInjector<TvImageViewerActivity> tvImageViewerActivityMembersInjector;

    /**
     * Private, so a component only comes from Builder.build(), which has already required
     * AppModule and filled in defaults for the other modules.
     */
    private DaggerAppComponent(Builder builder) {  
        // Checked only when assertions are enabled; otherwise a null builder shows up as a
        // NullPointerException at the first builder.appModule read in initialize.
        assert builder != null;
        // Wiring runs once per component, inside the constructor, so every field is set before
        // build() returns and before any inject or application() call.
        initialize(builder);
    }

    /**
     * The Builder constructor is private, so this is the only way to start one; of its modules
     * only appModule must be supplied before build().
     */
    public static Builder builder() {  
        return new Builder();
  }

    /**
     * Each assignment reads fields assigned on earlier lines and passes their current values to a
     * factory, so the order is a dependency order: moving a line above the one that assigns a
     * provider it reads would hand that factory null. DoubleCheck-wrapped providers defer creating
     * their object until their first get().
     */
    private void initialize(final Builder builder) {  
        // Comes first because shared preferences, Prefs, DatabaseManager, FileUtil, the system
        // service providers and many utilities below are all built from it.
        this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
        this.provideLdsLoggerProvider = DoubleCheck.provider(AppModule_ProvideLdsLoggerFactory.create(builder.appModule));
        // Uses builder.androidModule, which build() guarantees is non-null by creating a default
        // AndroidModule when none was set.
        this.provideSharedPreferencesProvider = AndroidModule_ProvideSharedPreferencesFactory.create(builder.androidModule, provideApplicationProvider);
        this.prefsMembersInjector = Prefs_MembersInjector.create(provideSharedPreferencesProvider, provideApplicationProvider, provideLdsLoggerProvider);
        // The Prefs factory receives the injector, so the single Prefs gets its fields as it is
        // created rather than through a separate inject call.
        this.prefsProvider = DoubleCheck.provider(Prefs_Factory.create(prefsMembersInjector));
        this.databaseManagerMembersInjector = DatabaseManager_MembersInjector.create(provideApplicationProvider, provideLdsLoggerProvider, prefsProvider);
        this.provideDatabaseConfigProvider = DoubleCheck.provider(AppModule_ProvideDatabaseConfigFactory.create(builder.appModule, provideApplicationProvider));
        // Needs both the injector from two lines up and the database configuration from the line
        // above.
        this.databaseManagerProvider = DoubleCheck.provider(DatabaseManager_Factory.create(databaseManagerMembersInjector, provideDatabaseConfigProvider));
        this.provideBusProvider = DoubleCheck.provider(AppModule_ProvideBusFactory.create(builder.appModule));
        this.provideMetaDataProvider = DoubleCheck.provider(AppModule_ProvideMetaDataFactory.create(builder.appModule, provideApplicationProvider));
        // Depends on provideMetaDataProvider, assigned on the previous line.
        this.provideLDSAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideLDSAnalyticsFactory.create(builder.appModule, provideApplicationProvider, provideMetaDataProvider));
        this.provideOkhttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkhttpClientFactory.create(builder.apiModule));
        // Shares the cached OkHttpClient from the line above, but the service itself is not cached
        // here.
        this.provideConfigServiceProvider = ApiModule_ProvideConfigServiceFactory.create(builder.apiModule, provideOkhttpClientProvider);
        this.provideAsyncUtilVoidProvider = LDSMobileCommonsModule_ProvideAsyncUtilVoidFactory.create(builder.lDSMobileCommonsModule);
        // MembersInjectors.noOp() means the manager gets no field injection; its only input is the
        // DatabaseManager provider. The same pattern is repeated for each catalog and user-data
        // manager below.
        this.whitelistManagerProvider = DoubleCheck.provider(WhitelistManager_Factory.create(MembersInjectors.<WhitelistManager>noOp(), databaseManagerProvider));
        this.downloadedMediaManagerProvider = DoubleCheck.provider(DownloadedMediaManager_Factory.create(MembersInjectors.<DownloadedMediaManager>noOp(), databaseManagerProvider));
        this.itemManagerProvider = DoubleCheck.provider(ItemManager_Factory.create(MembersInjectors.<ItemManager>noOp(), databaseManagerProvider));
        this.fileUtilMembersInjector = FileUtil_MembersInjector.create(provideApplicationProvider);
        this.fileUtilProvider = DoubleCheck.provider(FileUtil_Factory.create(fileUtilMembersInjector));
        // CleanUpDownloadsTask needs downloaded media, items and FileUtil, which is why those
        // three providers are assigned on the lines just above.
        this.cleanUpDownloadsTaskMembersInjector = CleanUpDownloadsTask_MembersInjector.create(downloadedMediaManagerProvider, itemManagerProvider, fileUtilProvider);
        this.cleanUpDownloadsTaskProvider = CleanUpDownloadsTask_Factory.create(cleanUpDownloadsTaskMembersInjector);
        // Sync takes nine providers, among them the unwrapped ConfigService, AsyncUtil<Void> and
        // clean-up task providers, so whatever objects those hand out are not cached by this
        // component.
        this.syncMembersInjector = Sync_MembersInjector.create(provideApplicationProvider, databaseManagerProvider, provideLdsLoggerProvider, prefsProvider, provideConfigServiceProvider, provideAsyncUtilVoidProvider, whitelistManagerProvider, cleanUpDownloadsTaskProvider, provideBusProvider);
        this.syncProvider = DoubleCheck.provider(Sync_Factory.create(syncMembersInjector));
        // Passes the cached Sync provider, so every job built through this factory works against
        // the same Sync.
        this.catalogUpdateJobProvider = CatalogUpdateJob_Factory.create(MembersInjectors.<CatalogUpdateJob>noOp(), syncProvider);
        // Cached creator given the job provider and the logger; App receives it through its
        // injector.
        this.appJobCreatorProvider = DoubleCheck.provider(AppJobCreator_Factory.create(catalogUpdateJobProvider, provideLdsLoggerProvider));
        // App draws on databaseManagerProvider, provideBusProvider, provideLDSAnalyticsProvider
        // and appJobCreatorProvider, all assigned above.
        this.appMembersInjector = App_MembersInjector.create(databaseManagerProvider, provideBusProvider, provideLDSAnalyticsProvider, appJobCreatorProvider);
        // Both AboutUtil and, two lines down, InternalIntents come from argument-free factories,
        // so they could sit anywhere before their first use.
        this.aboutUtilProvider = DoubleCheck.provider(AboutUtil_Factory.create());
        this.aboutActivityMembersInjector = AboutActivity_MembersInjector.create(prefsProvider, aboutUtilProvider);
        this.internalIntentsProvider = DoubleCheck.provider(InternalIntents_Factory.create());
        // Analytics needs only the Bus; analyticsProvider on the next line must exist before
        // ExternalIntents, MADownloadManager and the activity injectors use it.
        this.analyticsMembersInjector = Analytics_MembersInjector.create(provideBusProvider);
        this.analyticsProvider = DoubleCheck.provider(Analytics_Factory.create(analyticsMembersInjector));
        // ExternalIntents receives the cached Analytics, Bus and logger.
        this.externalIntentsMembersInjector = ExternalIntents_MembersInjector.create(analyticsProvider, provideBusProvider, provideLdsLoggerProvider);
        this.externalIntentsProvider = DoubleCheck.provider(ExternalIntents_Factory.create(externalIntentsMembersInjector));
        this.itemQueryManagerProvider = DoubleCheck.provider(ItemQueryManager_Factory.create(MembersInjectors.<ItemQueryManager>noOp(), databaseManagerProvider));
        // Unwrapped system DownloadManager taken from AndroidModule with the Application.
        this.provideDownloadManagerProvider = AndroidModule_ProvideDownloadManagerFactory.create(builder.androidModule, provideApplicationProvider);
        this.provideAsyncUtilLongProvider = LDSMobileCommonsModule_ProvideAsyncUtilLongFactory.create(builder.lDSMobileCommonsModule);
        this.androidDownloadManagerProvider = DoubleCheck.provider(AndroidDownloadManager_Factory.create(MembersInjectors.<AndroidDownloadManager>noOp(), databaseManagerProvider));
        // MADownloadManager's injector takes ten providers: Bus, item queries, downloaded media,
        // the system DownloadManager, AsyncUtil<Long>, the Application, the logger, FileUtil,
        // Analytics and AndroidDownloadManager; each must be assigned above this line.
        this.mADownloadManagerMembersInjector = MADownloadManager_MembersInjector.create(provideBusProvider, itemQueryManagerProvider, downloadedMediaManagerProvider, provideDownloadManagerProvider, provideAsyncUtilLongProvider, provideApplicationProvider, provideLdsLoggerProvider, fileUtilProvider, analyticsProvider, androidDownloadManagerProvider);
        this.mADownloadManagerProvider = DoubleCheck.provider(MADownloadManager_Factory.create(mADownloadManagerMembersInjector));
        // Cached LdsCast created by AppModule from the Application.
        this.provideLdsCastProvider = DoubleCheck.provider(AppModule_ProvideLdsCastFactory.create(builder.appModule, provideApplicationProvider));
        this.ldsStorageUtilProvider = DoubleCheck.provider(LdsStorageUtil_Factory.create(provideApplicationProvider));
        this.ldsDeviceUtilProvider = DoubleCheck.provider(LdsDeviceUtil_Factory.create(provideApplicationProvider));
        this.provideWindowManagerProvider = AppModule_ProvideWindowManagerFactory.create(builder.appModule, provideApplicationProvider);
        this.provideInputMethodManagerProvider = AppModule_ProvideInputMethodManagerFactory.create(builder.appModule, provideApplicationProvider);
        this.ldsUiUtilProvider = DoubleCheck.provider(LdsUiUtil_Factory.create(provideWindowManagerProvider, provideInputMethodManagerProvider));
        // Needs the storage, device and UI utilities, all assigned on the lines just above.
        this.ldsFeedbackUtilProvider = DoubleCheck.provider(LdsFeedbackUtil_Factory.create(provideApplicationProvider, ldsStorageUtilProvider, ldsDeviceUtilProvider, ldsUiUtilProvider));
        this.requestFeedbackMembersInjector = RequestFeedback_MembersInjector.create(ldsFeedbackUtilProvider, provideApplicationProvider);
        // Cached RequestFeedback filled with the feedback utility and the Application.
        this.requestFeedbackProvider = DoubleCheck.provider(RequestFeedback_Factory.create(requestFeedbackMembersInjector));
        this.commonMenuMembersInjector = CommonMenu_MembersInjector.create(internalIntentsProvider, requestFeedbackProvider);
        // Unwrapped: CommonMenu is not cached, although both of its inputs, InternalIntents and
        // RequestFeedback, are.
        this.commonMenuProvider = CommonMenu_Factory.create(commonMenuMembersInjector);
        // Unwrapped UpdateService over the shared OkHttpClient.
        this.provideUpdateServiceProvider = ApiModule_ProvideUpdateServiceFactory.create(builder.apiModule, provideOkhttpClientProvider);
        // CheckForUpdateTask gets Prefs, the unwrapped UpdateService provider and the logger.
        this.checkForUpdateTaskMembersInjector = CheckForUpdateTask_MembersInjector.create(prefsProvider, provideUpdateServiceProvider, provideLdsLoggerProvider);
        this.checkForUpdateTaskProvider = CheckForUpdateTask_Factory.create(checkForUpdateTaskMembersInjector);
        // UpdateUtil receives a CheckForUpdateTask provider rather than a single task, and that
        // provider is unwrapped, so each get() through it builds a new task.
        this.updateUtilMembersInjector = UpdateUtil_MembersInjector.create(prefsProvider, provideApplicationProvider, provideAsyncUtilVoidProvider, checkForUpdateTaskProvider, provideLdsLoggerProvider);
        this.updateUtilProvider = UpdateUtil_Factory.create(updateUtilMembersInjector);
        // Taken from LDSMobileNetworkCommonsModule, which build() creates by default when none was
        // set.
        this.provideConnectivityManagerProvider = LDSMobileNetworkCommonsModule_ProvideConnectivityManagerFactory.create(builder.lDSMobileNetworkCommonsModule, provideApplicationProvider);
        this.ldsNetworkUtilProvider = DoubleCheck.provider(LdsNetworkUtil_Factory.create(provideConnectivityManagerProvider));
        this.locationStackManagerProvider = DoubleCheck.provider(LocationStackManager_Factory.create(MembersInjectors.<LocationStackManager>noOp(), databaseManagerProvider));
        // ArticleActivity receives the eleven shared activity providers plus Analytics and the
        // item query manager.
        this.articleActivityMembersInjector = ArticleActivity_MembersInjector.create(internalIntentsProvider, externalIntentsProvider, provideBusProvider, mADownloadManagerProvider, provideLdsCastProvider, prefsProvider, provideAsyncUtilVoidProvider, commonMenuProvider, updateUtilProvider, ldsNetworkUtilProvider, locationStackManagerProvider, analyticsProvider, itemQueryManagerProvider);
        this.itemPlayQueryManagerProvider = DoubleCheck.provider(ItemPlayQueryManager_Factory.create(MembersInjectors.<ItemPlayQueryManager>noOp(), databaseManagerProvider));
        // MediaPlaylistManager's fields come from FileUtil, the Application, downloaded media,
        // item play queries and LdsCast.
        this.mediaPlaylistManagerMembersInjector = MediaPlaylistManager_MembersInjector.create(fileUtilProvider, provideApplicationProvider, downloadedMediaManagerProvider, itemPlayQueryManagerProvider, provideLdsCastProvider);
        this.mediaPlaylistManagerProvider = DoubleCheck.provider(MediaPlaylistManager_Factory.create(mediaPlaylistManagerMembersInjector, provideApplicationProvider));
        // MediaPlayerActivity's list differs from the shared activity list in order and content:
        // it starts with the Bus and includes the logger and the playlist manager.
        this.mediaPlayerActivityMembersInjector = MediaPlayerActivity_MembersInjector.create(provideBusProvider, prefsProvider, provideLdsCastProvider, provideLdsLoggerProvider, analyticsProvider, ldsNetworkUtilProvider, locationStackManagerProvider, mADownloadManagerProvider, mediaPlaylistManagerProvider, provideAsyncUtilVoidProvider);
        this.imageUtilProvider = DoubleCheck.provider(ImageUtil_Factory.create());
        this.imageQueryManagerProvider = DoubleCheck.provider(ImageQueryManager_Factory.create(MembersInjectors.<ImageQueryManager>noOp(), databaseManagerProvider));
        // TVAVActivity gets the Bus, InternalIntents, ImageUtil, the playlist manager and image
        // queries.
        this.tVAVActivityMembersInjector = TVAVActivity_MembersInjector.create(provideBusProvider, internalIntentsProvider, imageUtilProvider, mediaPlaylistManagerProvider, imageQueryManagerProvider);
        // Eleven shared activity providers plus Analytics, the same set as the Event, ImageViewer,
        // Main, Media, PlayList, Product, Search and Util activity injectors.
        this.collectionActivityMembersInjector = CollectionActivity_MembersInjector.create(internalIntentsProvider, externalIntentsProvider, provideBusProvider, mADownloadManagerProvider, provideLdsCastProvider, prefsProvider, provideAsyncUtilVoidProvider, commonMenuProvider, updateUtilProvider, ldsNetworkUtilProvider, locationStackManagerProvider, analyticsProvider);
        this.eventActivityMembersInjector = EventActivity_MembersInjector.create(internalIntentsProvider, externalIntentsProvider, provideBusProvider, mADownloadManagerProvider, provideLdsCastProvider, prefsProvider, provideAsyncUtilVoidProvider, commonMenuProvider, updateUtilProvider, ldsNetworkUtilProvider, locationStackManagerProvider, analyticsProvider);
        this.fragmentBrowseActivityMembersInjector = FragmentBrowseActivity_MembersInjector.create(provideBusProvider, internalIntentsProvider);
        this.imageViewerActivityMembersInjector = ImageViewerActivity_MembersInjector.create(internalIntentsProvider, externalIntentsProvider, provideBusProvider, mADownloadManagerProvider, provideLdsCastProvider, prefsProvider, provideAsyncUtilVoidProvider, commonMenuProvider, updateUtilProvider, ldsNetworkUtilProvider, locationStackManagerProvider, analyticsProvider);
        this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(internalIntentsProvider, externalIntentsProvider, provideBusProvider, mADownloadManagerProvider, provideLdsCastProvider, prefsProvider, provideAsyncUtilVoidProvider, commonMenuProvider, updateUtilProvider, ldsNetworkUtilProvider, locationStackManagerProvider);
        this.mainActivityMembersInjector = MainActivity_MembersInjector.create(internalIntentsProvider, externalIntentsProvider, provideBusProvider, mADownloadManagerProvider, provideLdsCastProvider, prefsProvider, provideAsyncUtilVoidProvider, commonMenuProvider, updateUtilProvider, ldsNetworkUtilProvider, locationStackManagerProvider, analyticsProvider);
        this.mediaActivityMembersInjector = MediaActivity_MembersInjector.create(internalIntentsProvider, externalIntentsProvider, provideBusProvider, mADownloadManagerProvider, provideLdsCastProvider, prefsProvider, provideAsyncUtilVoidProvider, commonMenuProvider, updateUtilProvider, ldsNetworkUtilProvider, locationStackManagerProvider, analyticsProvider);
        this.playListActivityMembersInjector = PlayListActivity_MembersInjector.create(internalIntentsProvider, externalIntentsProvider, provideBusProvider, mADownloadManagerProvider, provideLdsCastProvider, prefsProvider, provideAsyncUtilVoidProvider, commonMenuProvider, updateUtilProvider, ldsNetworkUtilProvider, locationStackManagerProvider, analyticsProvider);
        this.playListItemMapManagerProvider = DoubleCheck.provider(PlayListItemMapManager_Factory.create(MembersInjectors.<PlayListItemMapManager>noOp(), databaseManagerProvider));
        // PlayListSelectionActivity appends the playlist-item map manager and AsyncUtil<Long>
        // after the twelve providers shared with the other activities.
        this.playListSelectionActivityMembersInjector = PlayListSelectionActivity_MembersInjector.create(internalIntentsProvider, externalIntentsProvider, provideBusProvider, mADownloadManagerProvider, provideLdsCastProvider, prefsProvider, provideAsyncUtilVoidProvider, commonMenuProvider, updateUtilProvider, ldsNetworkUtilProvider, locationStackManagerProvider, analyticsProvider, playListItemMapManagerProvider, provideAsyncUtilLongProvider);
        this.productActivityMembersInjector = ProductActivity_MembersInjector.create(internalIntentsProvider, externalIntentsProvider, provideBusProvider, mADownloadManagerProvider, provideLdsCastProvider, prefsProvider, provideAsyncUtilVoidProvider, commonMenuProvider, updateUtilProvider, ldsNetworkUtilProvider, locationStackManagerProvider, analyticsProvider);
        this.searchActivityMembersInjector = SearchActivity_MembersInjector.create(internalIntentsProvider, externalIntentsProvider, provideBusProvider, mADownloadManagerProvider, provideLdsCastProvider, prefsProvider, provideAsyncUtilVoidProvider, commonMenuProvider, updateUtilProvider, ldsNetworkUtilProvider, locationStackManagerProvider, analyticsProvider);
        // Cached TypeUtil built from the Application; settings, many fragments and the tab
        // colorizer use it.
        this.typeUtilProvider = DoubleCheck.provider(TypeUtil_Factory.create(provideApplicationProvider));
        this.settingsActivityMembersInjector = SettingsActivity_MembersInjector.create(prefsProvider, internalIntentsProvider, typeUtilProvider);
        this.languageManagerProvider = DoubleCheck.provider(LanguageManager_Factory.create(MembersInjectors.<LanguageManager>noOp(), databaseManagerProvider));
        // StartupTask's injector needs Sync, the network utility and four managers, so it comes
        // after all of them.
        this.startupTaskMembersInjector = StartupTask_MembersInjector.create(syncProvider, prefsProvider, provideLdsLoggerProvider, provideAsyncUtilVoidProvider, ldsNetworkUtilProvider, languageManagerProvider, itemQueryManagerProvider, whitelistManagerProvider, downloadedMediaManagerProvider);
        this.startupTaskProvider = StartupTask_Factory.create(startupTaskMembersInjector);
        // Unwrapped PackageManager from AndroidModule, read only by DeviceUtil on the next line.
        this.providePackageManagerProvider = AndroidModule_ProvidePackageManagerFactory.create(builder.androidModule, provideApplicationProvider);
        this.deviceUtilProvider = DoubleCheck.provider(DeviceUtil_Factory.create(providePackageManagerProvider));
        // StartupActivity gets the unwrapped StartupTask provider, so each get() through it builds
        // a fresh task.
        this.startupActivityMembersInjector = StartupActivity_MembersInjector.create(prefsProvider, fileUtilProvider, startupTaskProvider, deviceUtilProvider, provideLdsCastProvider);
        // TvAboutActivity gets the same Prefs and AboutUtil as the mobile about screen, plus the
        // Bus and InternalIntents.
        this.tvAboutActivityMembersInjector = TvAboutActivity_MembersInjector.create(provideBusProvider, internalIntentsProvider, prefsProvider, aboutUtilProvider);
        this.tvArticleActivityMembersInjector = TvArticleActivity_MembersInjector.create(provideBusProvider, internalIntentsProvider, itemQueryManagerProvider);
        this.tvSearchActivityMembersInjector = TvSearchActivity_MembersInjector.create(provideBusProvider, internalIntentsProvider);
        // TvStartupActivity gets Prefs, FileUtil and the StartupTask provider, but not DeviceUtil
        // or LdsCast as the mobile startup activity does.
        this.tvStartupActivityMembersInjector = TvStartupActivity_MembersInjector.create(prefsProvider, fileUtilProvider, startupTaskProvider);
        this.utilActivityMembersInjector = UtilActivity_MembersInjector.create(internalIntentsProvider, externalIntentsProvider, provideBusProvider, mADownloadManagerProvider, provideLdsCastProvider, prefsProvider, provideAsyncUtilVoidProvider, commonMenuProvider, updateUtilProvider, ldsNetworkUtilProvider, locationStackManagerProvider, analyticsProvider);
        this.playbackAvailabilityUtilMembersInjector = PlaybackAvailabilityUtil_MembersInjector.create(prefsProvider, ldsNetworkUtilProvider, downloadedMediaManagerProvider);
        this.playbackAvailabilityUtilProvider = DoubleCheck.provider(PlaybackAvailabilityUtil_Factory.create(playbackAvailabilityUtilMembersInjector));
        // VideoActivity appends PlaybackAvailabilityUtil, which is why that provider is assigned
        // on the line above.
        this.videoActivityMembersInjector = VideoActivity_MembersInjector.create(internalIntentsProvider, externalIntentsProvider, provideBusProvider, mADownloadManagerProvider, provideLdsCastProvider, prefsProvider, provideAsyncUtilVoidProvider, commonMenuProvider, updateUtilProvider, ldsNetworkUtilProvider, locationStackManagerProvider, analyticsProvider, playbackAvailabilityUtilProvider);
        // ArticleFragment's injector gets AsyncUtil<Void>, Analytics, the Bus, Prefs, TypeUtil,
        // the location stack and ExternalIntents.
        this.articleFragmentMembersInjector = ArticleFragment_MembersInjector.create(provideAsyncUtilVoidProvider, analyticsProvider, provideBusProvider, prefsProvider, typeUtilProvider, locationStackManagerProvider, externalIntentsProvider);
        this.timeUtilProvider = DoubleCheck.provider(TimeUtil_Factory.create());
        // AudioPlayerFragment takes ten providers, including TimeUtil from the line above and the
        // playlist manager.
        this.audioPlayerFragmentMembersInjector = AudioPlayerFragment_MembersInjector.create(provideBusProvider, imageUtilProvider, timeUtilProvider, mediaPlaylistManagerProvider, externalIntentsProvider, prefsProvider, typeUtilProvider, locationStackManagerProvider, itemQueryManagerProvider, provideAsyncUtilVoidProvider);
        // Cached CollectionManager; the collection, event list, media and product list fragments
        // and their root forms share it.
        this.collectionManagerProvider = DoubleCheck.provider(CollectionManager_Factory.create(MembersInjectors.<CollectionManager>noOp(), databaseManagerProvider));
        this.collectionFragmentMembersInjector = CollectionFragment_MembersInjector.create(provideBusProvider, locationStackManagerProvider, prefsProvider, collectionManagerProvider, typeUtilProvider);
        this.downloadsFragmentMembersInjector = DownloadsFragment_MembersInjector.create(provideBusProvider, provideAsyncUtilVoidProvider, downloadedMediaManagerProvider, fileUtilProvider, provideLdsLoggerProvider, typeUtilProvider);
        this.eventFragmentMembersInjector = EventFragment_MembersInjector.create(itemQueryManagerProvider, provideBusProvider, typeUtilProvider, analyticsProvider, imageUtilProvider, externalIntentsProvider, locationStackManagerProvider);
        this.eventListFragmentMembersInjector = EventListFragment_MembersInjector.create(provideBusProvider, prefsProvider, collectionManagerProvider, locationStackManagerProvider, typeUtilProvider);
        this.featureFragmentMembersInjector = FeatureFragment_MembersInjector.create(provideBusProvider);
        // Cached HistoryManager, needed before ClearHistoryTask and later by the history loader
        // and SaveHistoryTask.
        this.historyManagerProvider = DoubleCheck.provider(HistoryManager_Factory.create(MembersInjectors.<HistoryManager>noOp(), databaseManagerProvider));
        this.clearHistoryTaskMembersInjector = ClearHistoryTask_MembersInjector.create(historyManagerProvider);
        // Unwrapped ClearHistoryTask; both HistoryFragment and SettingsFragment receive this
        // provider.
        this.clearHistoryTaskProvider = ClearHistoryTask_Factory.create(clearHistoryTaskMembersInjector);
        this.historyFragmentMembersInjector = HistoryFragment_MembersInjector.create(provideBusProvider, provideAsyncUtilVoidProvider, clearHistoryTaskProvider, typeUtilProvider, locationStackManagerProvider);
        this.imagePagerFragmentMembersInjector = ImagePagerFragment_MembersInjector.create(itemQueryManagerProvider, analyticsProvider, provideBusProvider, provideAsyncUtilVoidProvider, typeUtilProvider, locationStackManagerProvider, imageUtilProvider);
        this.mediaFragmentMembersInjector = MediaFragment_MembersInjector.create(provideBusProvider, prefsProvider, collectionManagerProvider, locationStackManagerProvider, ldsNetworkUtilProvider, typeUtilProvider);
        // PlayerControlsFragment gets only the Bus and the playlist manager.
        this.playerControlsFragmentMembersInjector = PlayerControlsFragment_MembersInjector.create(provideBusProvider, mediaPlaylistManagerProvider);
        // Cached PlayListManager used by playlist fragments, dialogs and the playlist collection
        // loader.
        this.playListManagerProvider = DoubleCheck.provider(PlayListManager_Factory.create(MembersInjectors.<PlayListManager>noOp(), databaseManagerProvider));
        this.playListCollectionFragmentMembersInjector = PlayListCollectionFragment_MembersInjector.create(provideBusProvider, locationStackManagerProvider, playListManagerProvider);
        // PlayListFragment gets seven providers, among them both playlist managers and
        // InternalIntents.
        this.playListFragmentMembersInjector = PlayListFragment_MembersInjector.create(provideBusProvider, prefsProvider, provideAsyncUtilVoidProvider, playListManagerProvider, internalIntentsProvider, locationStackManagerProvider, playListItemMapManagerProvider);
        this.productFragmentMembersInjector = ProductFragment_MembersInjector.create(itemQueryManagerProvider, provideBusProvider, typeUtilProvider, analyticsProvider, imageUtilProvider, locationStackManagerProvider);
        this.productListFragmentMembersInjector = ProductListFragment_MembersInjector.create(provideBusProvider, prefsProvider, collectionManagerProvider, locationStackManagerProvider, typeUtilProvider);
        this.rootCollectionFragmentMembersInjector = RootCollectionFragment_MembersInjector.create(provideBusProvider, locationStackManagerProvider);
        this.rootEventListFragmentMembersInjector = RootEventListFragment_MembersInjector.create(provideBusProvider, prefsProvider, collectionManagerProvider, locationStackManagerProvider);
        // ColorUtil and MediaTabColorizer are cached and feed only RootFragment's injector.
        this.colorUtilProvider = DoubleCheck.provider(ColorUtil_Factory.create());
        this.mediaTabColorizerMembersInjector = MediaTabColorizer_MembersInjector.create(typeUtilProvider);
        this.mediaTabColorizerProvider = DoubleCheck.provider(MediaTabColorizer_Factory.create(mediaTabColorizerMembersInjector));
        this.rootFragmentMembersInjector = RootFragment_MembersInjector.create(prefsProvider, provideBusProvider, colorUtilProvider, mediaTabColorizerProvider);
        this.rootMediaFragmentMembersInjector = RootMediaFragment_MembersInjector.create(provideBusProvider, prefsProvider, collectionManagerProvider, locationStackManagerProvider, ldsNetworkUtilProvider);
        this.rootProductListFragmentMembersInjector = RootProductListFragment_MembersInjector.create(provideBusProvider, prefsProvider, collectionManagerProvider, locationStackManagerProvider);
        // Cached SearchHistoryManager, needed before the search fragment, settings and the search
        // suggestion manager.
        this.searchHistoryManagerProvider = DoubleCheck.provider(SearchHistoryManager_Factory.create(MembersInjectors.<SearchHistoryManager>noOp(), databaseManagerProvider));
        this.searchFragmentMembersInjector = SearchFragment_MembersInjector.create(provideAsyncUtilVoidProvider, searchHistoryManagerProvider, provideLdsLoggerProvider, provideBusProvider, prefsProvider, typeUtilProvider);
        // TVSearchFragment needs only DeviceUtil, already assigned for StartupActivity.
        this.tVSearchFragmentMembersInjector = TVSearchFragment_MembersInjector.create(deviceUtilProvider);
        // VideoFragment is the only fragment injector here that gets AndroidDownloadManager.
        this.videoFragmentMembersInjector = VideoFragment_MembersInjector.create(itemQueryManagerProvider, downloadedMediaManagerProvider, imageUtilProvider, provideBusProvider, analyticsProvider, typeUtilProvider, locationStackManagerProvider, androidDownloadManagerProvider);
        // Cached PlaybackPositionManager shared by the video player fragment, PlayMediaTask and
        // the playlist service.
        this.playbackPositionManagerProvider = DoubleCheck.provider(PlaybackPositionManager_Factory.create(MembersInjectors.<PlaybackPositionManager>noOp(), databaseManagerProvider));
        this.videoPlayerFragmentMembersInjector = VideoPlayerFragment_MembersInjector.create(provideBusProvider, provideLdsCastProvider, analyticsProvider, itemQueryManagerProvider, mediaPlaylistManagerProvider, playbackPositionManagerProvider);
        // YouTubeFragment is the only members injector in this component that receives MetaData
        // directly.
        this.youTubeFragmentMembersInjector = YouTubeFragment_MembersInjector.create(provideMetaDataProvider, prefsProvider, provideBusProvider, provideLdsLoggerProvider, analyticsProvider, itemQueryManagerProvider, mediaPlaylistManagerProvider);
        // SettingsFragment gets the language manager, search history and the unwrapped
        // ClearHistoryTask provider along with Prefs and InternalIntents.
        this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(languageManagerProvider, internalIntentsProvider, prefsProvider, provideAsyncUtilVoidProvider, searchHistoryManagerProvider, clearHistoryTaskProvider);
        this.collectionCursorAdapterMembersInjector = CollectionCursorAdapter_MembersInjector.create(imageUtilProvider);
        this.downloadsGridListAdapterMembersInjector = DownloadsGridListAdapter_MembersInjector.create(imageUtilProvider);
        this.featureCursorAdapterMembersInjector = FeatureCursorAdapter_MembersInjector.create(imageUtilProvider);
        this.historyGridListAdapterMembersInjector = HistoryGridListAdapter_MembersInjector.create(imageUtilProvider);
        this.liveMediaCursorAdapterMembersInjector = LiveMediaCursorAdapter_MembersInjector.create(imageUtilProvider);
        this.mediaCursorAdapterMembersInjector = MediaCursorAdapter_MembersInjector.create(provideBusProvider, imageUtilProvider);
        this.playListAdapterMembersInjector = PlayListAdapter_MembersInjector.create(provideBusProvider, imageUtilProvider);
        // PlayListCollectionCursorAdapter also gets AsyncUtil<Long>, the playlist-item map and
        // item queries.
        this.playListCollectionCursorAdapterMembersInjector = PlayListCollectionCursorAdapter_MembersInjector.create(imageUtilProvider, provideAsyncUtilLongProvider, playListItemMapManagerProvider, itemQueryManagerProvider);
        this.productCursorAdapterMembersInjector = ProductCursorAdapter_MembersInjector.create(imageUtilProvider);
        this.searchGridCursorAdapterMembersInjector = SearchGridCursorAdapter_MembersInjector.create(provideBusProvider, imageUtilProvider, imageQueryManagerProvider);
        // DeletePlayListDialogFragment gets both playlist managers.
        this.deletePlayListDialogFragmentMembersInjector = DeletePlayListDialogFragment_MembersInjector.create(playListManagerProvider, playListItemMapManagerProvider);
        // Unwrapped AsyncUtil<String> from the commons module.
        this.provideAsyncUtilStringProvider = LDSMobileCommonsModule_ProvideAsyncUtilStringFactory.create(builder.lDSMobileCommonsModule);
        this.newsletterSubscribeDialogFragmentMembersInjector = NewsletterSubscribeDialogFragment_MembersInjector.create(provideBusProvider, prefsProvider, analyticsProvider, provideAsyncUtilStringProvider);
        this.playListPromptDialogFragmentMembersInjector = PlayListPromptDialogFragment_MembersInjector.create(analyticsProvider, playListManagerProvider, provideAsyncUtilStringProvider);
        // Cached PurchaseService over the shared OkHttpClient.
        this.providePurchaseServiceProvider = DoubleCheck.provider(ApiModule_ProvidePurchaseServiceFactory.create(builder.apiModule, provideOkhttpClientProvider));
        // PurchaseDialogFragment gets ExternalIntents, the network utility, the cached
        // PurchaseService and Analytics.
        this.purchaseDialogFragmentMembersInjector = PurchaseDialogFragment_MembersInjector.create(externalIntentsProvider, ldsNetworkUtilProvider, providePurchaseServiceProvider, analyticsProvider);
        this.updateAvailableDialogFragmentMembersInjector = UpdateAvailableDialogFragment_MembersInjector.create(externalIntentsProvider);
        // TvControls needs only TimeUtil.
        this.tvControlsMembersInjector = TvControls_MembersInjector.create(timeUtilProvider);
        this.lDSCastButtonMembersInjector = LDSCastButton_MembersInjector.create(provideLdsCastProvider);
        // MiniMediaPlaybackControls gets the Bus, Prefs, InternalIntents and the playlist manager.
        this.miniMediaPlaybackControlsMembersInjector = MiniMediaPlaybackControls_MembersInjector.create(provideBusProvider, prefsProvider, internalIntentsProvider, mediaPlaylistManagerProvider);
        // Cached CollectionQueryManager, read only by the collection cursor loader.
        this.collectionQueryManagerProvider = DoubleCheck.provider(CollectionQueryManager_Factory.create(MembersInjectors.<CollectionQueryManager>noOp(), databaseManagerProvider));
        this.collectionCursorLoaderMembersInjector = CollectionCursorLoader_MembersInjector.create(provideLdsLoggerProvider, collectionQueryManagerProvider, prefsProvider);
        this.downloadsLoaderMembersInjector = DownloadsLoader_MembersInjector.create(downloadedMediaManagerProvider, itemQueryManagerProvider, provideLdsLoggerProvider);
        this.eventCursorLoaderMembersInjector = EventCursorLoader_MembersInjector.create(prefsProvider, itemQueryManagerProvider);
        // Cached FeatureQueryManager shared by both feature loaders.
        this.featureQueryManagerProvider = DoubleCheck.provider(FeatureQueryManager_Factory.create(MembersInjectors.<FeatureQueryManager>noOp(), databaseManagerProvider));
        this.featureCursorLoaderMembersInjector = FeatureCursorLoader_MembersInjector.create(prefsProvider, featureQueryManagerProvider);
        this.featureListLoaderMembersInjector = FeatureListLoader_MembersInjector.create(prefsProvider, featureQueryManagerProvider);
        this.historyLoaderMembersInjector = HistoryLoader_MembersInjector.create(historyManagerProvider, itemQueryManagerProvider, provideLdsLoggerProvider);
        this.imagePagerLoaderMembersInjector = ImagePagerLoader_MembersInjector.create(itemQueryManagerProvider);
        this.itemQueryLoaderMembersInjector = ItemQueryLoader_MembersInjector.create(itemQueryManagerProvider);
        this.mediaCursorLoaderMembersInjector = MediaCursorLoader_MembersInjector.create(prefsProvider, itemQueryManagerProvider, provideLdsLoggerProvider);
        this.playlistCollectionCursorLoaderMembersInjector = PlaylistCollectionCursorLoader_MembersInjector.create(provideLdsLoggerProvider, playListManagerProvider);
        // PlayListLoader gets Prefs, the logger, the playlist-item map and item queries.
        this.playListLoaderMembersInjector = PlayListLoader_MembersInjector.create(prefsProvider, provideLdsLoggerProvider, playListItemMapManagerProvider, itemQueryManagerProvider);
        // Cached RootQueryManager, read only by the root pager loader.
        this.rootQueryManagerProvider = DoubleCheck.provider(RootQueryManager_Factory.create(MembersInjectors.<RootQueryManager>noOp(), databaseManagerProvider));
        this.rootPagerLoaderMembersInjector = RootPagerLoader_MembersInjector.create(prefsProvider, rootQueryManagerProvider);
        this.searchLoaderMembersInjector = SearchLoader_MembersInjector.create(itemQueryManagerProvider, provideLdsLoggerProvider, prefsProvider);
        this.tvSearchLoaderMembersInjector = TvSearchLoader_MembersInjector.create(itemQueryManagerProvider, prefsProvider);
        // BaseTvActivity gets only the Bus and InternalIntents.
        this.baseTvActivityMembersInjector = BaseTvActivity_MembersInjector.create(provideBusProvider, internalIntentsProvider);
        // Cached LiveAudioService over the shared OkHttpClient; its only consumer is the live
        // stream monitor on the next line.
        this.provideLiveAudioServiceProvider = DoubleCheck.provider(ApiModule_ProvideLiveAudioServiceFactory.create(builder.apiModule, provideOkhttpClientProvider));
        this.liveStreamMonitorProvider = DoubleCheck.provider(LiveStreamMonitor_Factory.create(provideBusProvider, provideLdsLoggerProvider, ldsNetworkUtilProvider, provideLiveAudioServiceProvider));
        // MediaPlaylistService takes nine providers: Bus, Prefs, LdsCast, the network utility, the
        // live stream monitor, the playlist manager, playback positions, item queries and
        // Analytics.
        this.mediaPlaylistServiceMembersInjector = MediaPlaylistService_MembersInjector.create(provideBusProvider, prefsProvider, provideLdsCastProvider, ldsNetworkUtilProvider, liveStreamMonitorProvider, mediaPlaylistManagerProvider, playbackPositionManagerProvider, itemQueryManagerProvider, analyticsProvider);
        // CatalogUpdateTask gets the cached Sync and the network utility.
        this.catalogUpdateTaskMembersInjector = CatalogUpdateTask_MembersInjector.create(syncProvider, ldsNetworkUtilProvider);
        // PlayMediaTask gets the playlist manager, item play queries, the playlist-item map and
        // playback positions.
        this.playMediaTaskMembersInjector = PlayMediaTask_MembersInjector.create(mediaPlaylistManagerProvider, itemPlayQueryManagerProvider, playListItemMapManagerProvider, playbackPositionManagerProvider);
        this.saveHistoryTaskMembersInjector = SaveHistoryTask_MembersInjector.create(historyManagerProvider);
        this.mediaPlaylistItemMembersInjector = MediaPlaylistItem_MembersInjector.create(imageUtilProvider);
        this.cardPresenterMembersInjector = CardPresenter_MembersInjector.create(imageUtilProvider, imageQueryManagerProvider);
        // DownloadReceiver gets only the cached MADownloadManager.
        this.downloadReceiverMembersInjector = DownloadReceiver_MembersInjector.create(mADownloadManagerProvider);
        // Cached ItemCollectionMapManager, read only by the item click handler injections.
        this.itemCollectionMapManagerProvider = DoubleCheck.provider(ItemCollectionMapManager_Factory.create(MembersInjectors.<ItemCollectionMapManager>noOp(), databaseManagerProvider));
        this.itemClickHandlerInjectionsMembersInjector = ItemClickHandler_ItemClickHandlerInjections_MembersInjector.create(internalIntentsProvider, itemQueryManagerProvider, itemCollectionMapManagerProvider, provideLdsLoggerProvider, provideAsyncUtilVoidProvider);
        this.viewHolderMembersInjector = PlayListAdapter_ViewHolder_MembersInjector.create(timeUtilProvider);
        this.searchSuggestionManagerMembersInjector = SearchSuggestionManager_MembersInjector.create(searchHistoryManagerProvider, itemManagerProvider);
        // Unwrapped, so SuggestionProvider's provider builds a new SearchSuggestionManager on each
        // get().
        this.searchSuggestionManagerProvider = SearchSuggestionManager_Factory.create(searchSuggestionManagerMembersInjector);
        this.suggestionProviderMembersInjector = SuggestionProvider_MembersInjector.create(searchSuggestionManagerProvider, prefsProvider);
        this.tvBackgroundHelperMembersInjector = TvBackgroundHelper_MembersInjector.create(imageQueryManagerProvider, provideLdsLoggerProvider);
        this.tvVideoPlayerFragmentMembersInjector = TvVideoPlayerFragment_MembersInjector.create(imageUtilProvider, mediaPlaylistManagerProvider);
        // TvAVPlayerActivity gets the Bus and the playlist manager.
        this.tvAVPlayerActivityMembersInjector = TvAVPlayerActivity_MembersInjector.create(provideBusProvider, mediaPlaylistManagerProvider);
        this.tvAudioPlayerFragmentMembersInjector = TvAudioPlayerFragment_MembersInjector.create(imageUtilProvider, mediaPlaylistManagerProvider);
        // Last assignment; TvImageViewerActivity gets item queries, the logger and ImageUtil.
        this.tvImageViewerActivityMembersInjector = TvImageViewerActivity_MembersInjector.create(itemQueryManagerProvider, provideLdsLoggerProvider, imageUtilProvider);
    }

    /**
     * Returns the cached Application, the same object every provider above was built with, so
     * repeated calls give one instance.
     */
    @Override
    public Application application() {
        return provideApplicationProvider.get();
    }

    /**
     * App's fields come from the cached DatabaseManager, Bus, LDSAnalytics and AppJobCreator.
     */
    @Override
    public void inject(App application) {
        appMembersInjector.injectMembers(application);
    }

    /**
     * AboutActivity gets only Prefs and AboutUtil, not the shared activity providers.
     */
    @Override
    public void inject(AboutActivity target) {
        aboutActivityMembersInjector.injectMembers(target);
    }

    /**
     * Fills the eleven shared activity fields plus Analytics and the item query manager.
     */
    @Override
    public void inject(ArticleActivity target) {
        articleActivityMembersInjector.injectMembers(target);
    }

    /**
     * Uses MediaPlayerActivity's own provider list, which includes the logger and the playlist
     * manager.
     */
    @Override
    public void inject(MediaPlayerActivity target) {
        mediaPlayerActivityMembersInjector.injectMembers(target);
    }

    /**
     * Injects TVAVActivity from the Bus, InternalIntents, ImageUtil, the playlist manager and
     * image queries.
     */
    @Override
    public void inject(TVAVActivity target) {
        tVAVActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(CollectionActivity target) {
        collectionActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(EventActivity target) {
        eventActivityMembersInjector.injectMembers(target);
    }

    /**
     * FragmentBrowseActivity receives only the Bus and InternalIntents.
     */
    @Override
    public void inject(FragmentBrowseActivity target) {
        fragmentBrowseActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ImageViewerActivity target) {
        imageViewerActivityMembersInjector.injectMembers(target);
    }

    /**
     * Fills only the eleven shared activity fields, without Analytics.
     */
    @Override
    public void inject(BaseActivity target) {
        baseActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(MainActivity target) {
        mainActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(MediaActivity target) {
        mediaActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(PlayListActivity target) {
        playListActivityMembersInjector.injectMembers(target);
    }

    /**
     * Also fills the playlist-item map manager and AsyncUtil<Long> beyond the shared activity
     * fields.
     */
    @Override
    public void inject(PlayListSelectionActivity target) {
        playListSelectionActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ProductActivity target) {
        productActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(SearchActivity target) {
        searchActivityMembersInjector.injectMembers(target);
    }

    /**
     * SettingsActivity gets Prefs, InternalIntents and TypeUtil.
     */
    @Override
    public void inject(SettingsActivity target) {
        settingsActivityMembersInjector.injectMembers(target);
    }

    /**
     * StartupActivity receives the unwrapped StartupTask provider.
     */
    @Override
    public void inject(StartupActivity target) {
        startupActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(TvAboutActivity target) {
        tvAboutActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(TvArticleActivity target) {
        tvArticleActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(TvSearchActivity target) {
        tvSearchActivityMembersInjector.injectMembers(target);
    }

    /**
     * TvStartupActivity receives Prefs, FileUtil and the StartupTask provider.
     */
    @Override
    public void inject(TvStartupActivity target) {
        tvStartupActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(UtilActivity target) {
        utilActivityMembersInjector.injectMembers(target);
    }

    /**
     * VideoActivity also gets PlaybackAvailabilityUtil beyond the shared activity fields.
     */
    @Override
    public void inject(VideoActivity target) {
        videoActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ArticleFragment target) {
        articleFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(AudioPlayerFragment target) {
        audioPlayerFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(CollectionFragment target) {
        collectionFragmentMembersInjector.injectMembers(target);
    }

    /**
     * Uses a no-op injector, so the call leaves CollectionGridFragment's fields as they are; no
     * provider from initialize reaches it through this method.
     */
    @Override
    public void inject(CollectionGridFragment target) {
        MembersInjectors.<CollectionGridFragment>noOp().injectMembers(target);
    }

    /**
     * Also no-op: CollectionRowsFragment gets nothing from this component through this call.
     */
    @Override
    public void inject(CollectionRowsFragment target) {
        MembersInjectors.<CollectionRowsFragment>noOp().injectMembers(target);
    }

    /**
     * DownloadsFragment gets the Bus, AsyncUtil<Void>, downloaded media, FileUtil, the logger and
     * TypeUtil.
     */
    @Override
    public void inject(DownloadsFragment target) {
        downloadsFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(EventFragment target) {
        eventFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(EventListFragment target) {
        eventListFragmentMembersInjector.injectMembers(target);
    }

    /**
     * FeatureFragment's injector supplies only the Bus.
     */
    @Override
    public void inject(FeatureFragment target) {
        featureFragmentMembersInjector.injectMembers(target);
    }

    /**
     * HistoryFragment receives the unwrapped ClearHistoryTask provider.
     */
    @Override
    public void inject(HistoryFragment target) {
        historyFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ImagePagerFragment target) {
        imagePagerFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(MediaFragment target) {
        mediaFragmentMembersInjector.injectMembers(target);
    }

    /**
     * PlayerControlsFragment gets the Bus and the shared playlist manager.
     */
    @Override
    public void inject(PlayerControlsFragment target) {
        playerControlsFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(PlayListCollectionFragment target) {
        playListCollectionFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(PlayListFragment target) {
        playListFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ProductFragment target) {
        productFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ProductListFragment target) {
        productListFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(RootCollectionFragment target) {
        rootCollectionFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(RootEventListFragment target) {
        rootEventListFragmentMembersInjector.injectMembers(target);
    }

    /**
     * RootFragment gets Prefs, the Bus, ColorUtil and the cached MediaTabColorizer.
     */
    @Override
    public void inject(RootFragment target) {
        rootFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(RootMediaFragment target) {
        rootMediaFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(RootProductListFragment target) {
        rootProductListFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(SearchFragment target) {
        searchFragmentMembersInjector.injectMembers(target);
    }

    /**
     * TVSearchFragment gets only DeviceUtil.
     */
    @Override
    public void inject(TVSearchFragment target) {
        tVSearchFragmentMembersInjector.injectMembers(target);
    }

    /**
     * VideoFragment gets eight providers, including AndroidDownloadManager.
     */
    @Override
    public void inject(VideoFragment target) {
        videoFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(VideoPlayerFragment target) {
        videoPlayerFragmentMembersInjector.injectMembers(target);
    }

    /**
     * YouTubeFragment gets MetaData together with Prefs, the Bus, the logger, Analytics, item
     * queries and the playlist manager.
     */
    @Override
    public void inject(YouTubeFragment target) {
        youTubeFragmentMembersInjector.injectMembers(target);
    }

    /**
     * SettingsFragment gets six providers, including the unwrapped ClearHistoryTask provider.
     */
    @Override
    public void inject(SettingsFragment target) {
        settingsFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(CollectionCursorAdapter target) {
        collectionCursorAdapterMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(DownloadsGridListAdapter target) {
        downloadsGridListAdapterMembersInjector.injectMembers(target);
    }

    /**
     * No-op injector: EventCursorAdapter's fields are left untouched by this call.
     */
    @Override
    public void inject(EventCursorAdapter target) {
        MembersInjectors.<EventCursorAdapter>noOp().injectMembers(target);
    }

    @Override
    public void inject(FeatureCursorAdapter target) {
        featureCursorAdapterMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(HistoryGridListAdapter target) {
        historyGridListAdapterMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(LiveMediaCursorAdapter target) {
        liveMediaCursorAdapterMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(MediaCursorAdapter target) {
        mediaCursorAdapterMembersInjector.injectMembers(target);
    }

    /**
     * PlayListAdapter gets the Bus and ImageUtil; its nested ViewHolder is injected separately by
     * the overload for PlayListAdapter.ViewHolder.
     */
    @Override
    public void inject(PlayListAdapter target) {
        playListAdapterMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(PlayListCollectionCursorAdapter target) {
        playListCollectionCursorAdapterMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ProductCursorAdapter target) {
        productCursorAdapterMembersInjector.injectMembers(target);
    }

    /**
     * No-op injector: RootPagerAdapter's fields are left untouched by this call.
     */
    @Override
    public void inject(RootPagerAdapter target) {
        MembersInjectors.<RootPagerAdapter>noOp().injectMembers(target);
    }

    /**
     * SearchGridCursorAdapter gets the Bus, ImageUtil and image queries.
     */
    @Override
    public void inject(SearchGridCursorAdapter target) {
        searchGridCursorAdapterMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(DeletePlayListDialogFragment target) {
        deletePlayListDialogFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(NewsletterSubscribeDialogFragment target) {
        newsletterSubscribeDialogFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(PlayListPromptDialogFragment target) {
        playListPromptDialogFragmentMembersInjector.injectMembers(target);
    }

    /**
     * PurchaseDialogFragment gets the cached PurchaseService among its four providers.
     */
    @Override
    public void inject(PurchaseDialogFragment target) {
        purchaseDialogFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(UpdateAvailableDialogFragment target) {
        updateAvailableDialogFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(TvControls target) {
        tvControlsMembersInjector.injectMembers(target);
    }

    /**
     * LDSCastButton gets only the cached LdsCast.
     */
    @Override
    public void inject(LDSCastButton target) {
        lDSCastButtonMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(MiniMediaPlaybackControls target) {
        miniMediaPlaybackControlsMembersInjector.injectMembers(target);
    }

    /**
     * CollectionCursorLoader gets the logger, the collection query manager and Prefs.
     */
    @Override
    public void inject(CollectionCursorLoader target) {
        collectionCursorLoaderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(DownloadsLoader target) {
        downloadsLoaderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(EventCursorLoader target) {
        eventCursorLoaderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(FeatureCursorLoader target) {
        featureCursorLoaderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(FeatureListLoader target) {
        featureListLoaderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(HistoryLoader target) {
        historyLoaderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ImagePagerLoader target) {
        imagePagerLoaderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ItemQueryLoader target) {
        itemQueryLoaderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(MediaCursorLoader target) {
        mediaCursorLoaderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(PlaylistCollectionCursorLoader target) {
        playlistCollectionCursorLoaderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(PlayListLoader target) {
        playListLoaderMembersInjector.injectMembers(target);
    }

    /**
     * RootPagerLoader gets Prefs and the root query manager.
     */
    @Override
    public void inject(RootPagerLoader target) {
        rootPagerLoaderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(SearchLoader target) {
        searchLoaderMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(TvSearchLoader target) {
        tvSearchLoaderMembersInjector.injectMembers(target);
    }

    /**
     * BaseTvActivity gets only the Bus and InternalIntents.
     */
    @Override
    public void inject(BaseTvActivity target) {
        baseTvActivityMembersInjector.injectMembers(target);
    }

    /**
     * MediaPlaylistService's nine fields include the cached live stream monitor.
     */
    @Override
    public void inject(MediaPlaylistService target) {
        mediaPlaylistServiceMembersInjector.injectMembers(target);
    }

    /**
     * CatalogUpdateTask gets the cached Sync and the network utility.
     */
    @Override
    public void inject(CatalogUpdateTask target) {
        catalogUpdateTaskMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(PlayMediaTask target) {
        playMediaTaskMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(SaveHistoryTask target) {
        saveHistoryTaskMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(MediaPlaylistItem target) {
        mediaPlaylistItemMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(CardPresenter target) {
        cardPresenterMembersInjector.injectMembers(target);
    }

    /**
     * DownloadReceiver gets the same cached MADownloadManager as the activities.
     */
    @Override
    public void inject(DownloadReceiver target) {
        downloadReceiverMembersInjector.injectMembers(target);
    }

    /**
     * Fills the nested ItemClickHandlerInjections object, not an ItemClickHandler.
     */
    @Override
    public void inject(ItemClickHandler.ItemClickHandlerInjections target) {
        itemClickHandlerInjectionsMembersInjector.injectMembers(target);
    }

    /**
     * Fills a PlayListAdapter.ViewHolder with TimeUtil only.
     */
    @Override
    public void inject(PlayListAdapter.ViewHolder target) {
        viewHolderMembersInjector.injectMembers(target);
    }

    /**
     * SuggestionProvider gets the unwrapped SearchSuggestionManager provider and Prefs.
     */
    @Override
    public void inject(SuggestionProvider target) {
        suggestionProviderMembersInjector.injectMembers(target);
    }

    /**
     * TvBackgroundHelper gets image queries and the logger.
     */
    @Override
    public void inject(TvBackgroundHelper target) {
        tvBackgroundHelperMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(TvVideoPlayerFragment target) {
        tvVideoPlayerFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(TvAVPlayerActivity target) {
        tvAVPlayerActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(TvAudioPlayerFragment target) {
        tvAudioPlayerFragmentMembersInjector.injectMembers(target);
    }

    /**
     * TvImageViewerActivity gets item queries, the logger and ImageUtil.
     */
    @Override
    public void inject(TvImageViewerActivity target) {
        tvImageViewerActivityMembersInjector.injectMembers(target);
    }

    /**
     * Collects the five module instances initialize reads; only AppModule has no default, and
     * build() creates any other module left unset.
     */
    public static final class Builder {
        /**
         * Must be set before build(); it has no default and build() throws without it.
         */
        private AppModule appModule;
        /**
         * Stays null until set or until build() replaces it with a new AndroidModule; the next
         * three fields follow the same rule.
         */
        private AndroidModule androidModule;
        private ApiModule apiModule;
        private LDSMobileCommonsModule lDSMobileCommonsModule;
        private LDSMobileNetworkCommonsModule lDSMobileNetworkCommonsModule;

        /**
         * Private, so instances come only from DaggerAppComponent.builder().
         */
        private Builder() {  
        }

        /**
         * For example, builder().appModule(m).build() leaves the other four fields null until this
         * method fills each with a new module, then constructs the component. Calling build()
         * twice on one builder reuses the same modules but makes two components with separate
         * cached objects.
         */
        public AppComponent build() {  
            // AppModule is checked first, so a builder missing it throws before any default module
            // is created.
            if (appModule == null) {  
                // The message uses AppModule's canonical class name to name the missing module.
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (androidModule == null) {  
                this.androidModule = new AndroidModule();
            }
            if (apiModule == null) {  
                this.apiModule = new ApiModule();
            }
            if (lDSMobileCommonsModule == null) {  
                this.lDSMobileCommonsModule = new LDSMobileCommonsModule();
            }
            if (lDSMobileNetworkCommonsModule == null) {  
                this.lDSMobileNetworkCommonsModule = new LDSMobileNetworkCommonsModule();
            }
            // Every module field is non-null at this point, so initialize can read each one.
            return new DaggerAppComponent(this);
        }

        /**
         * Setters return this for chaining; a null argument makes Preconditions.checkNotNull throw
         * NullPointerException at once, before build() runs.
         */
        public Builder appModule(AppModule appModule) {  
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * A module passed here replaces the default, so the shared preferences, DownloadManager
         * and PackageManager providers come from it.
         */
        public Builder androidModule(AndroidModule androidModule) {  
            this.androidModule = Preconditions.checkNotNull(androidModule);
            return this;
        }

        /**
         * A module passed here supplies the OkHttpClient and all four service providers in place
         * of the default ApiModule.
         */
        public Builder apiModule(ApiModule apiModule) {  
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder lDSMobileCommonsModule(LDSMobileCommonsModule lDSMobileCommonsModule) {  
            this.lDSMobileCommonsModule = Preconditions.checkNotNull(lDSMobileCommonsModule);
            return this;
        }

        /**
         * Kept for callers; the argument is checked for null and then dropped, since the builder
         * has no field for it.
         */
        @Deprecated
        public Builder lDSMobileMediaModule(LDSMobileMediaModule lDSMobileMediaModule) {  
            Preconditions.checkNotNull(lDSMobileMediaModule);
            return this;
        }

        /**
         * A module passed here supplies the ConnectivityManager behind LdsNetworkUtil in place of
         * the default.
         */
        public Builder lDSMobileNetworkCommonsModule(LDSMobileNetworkCommonsModule lDSMobileNetworkCommonsModule) {  
            this.lDSMobileNetworkCommonsModule = Preconditions.checkNotNull(lDSMobileNetworkCommonsModule);
            return this;
        }
    }
}
