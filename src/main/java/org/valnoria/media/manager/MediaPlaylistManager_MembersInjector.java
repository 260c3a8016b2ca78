/*
 * Fills the package-visible injected fields of MediaPlaylistManager from Dagger providers.
 * injectMembers sets all five fields with one call to each provider, while the static inject
 * methods each set a single field for callers that inject one at a time. The manager's overridden
 * getters and its download, file and catalog helpers read these fields, so injection must finish
 * before the playlist manager is used.
 */
package org.valnoria.media.manager;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryManager;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMediaManager;
import org.valnoria.media.util.FileUtil;
import org.valnoria.mobile.media.cast.LdsCast;

public final class MediaPlaylistManager_MembersInjector implements MembersInjector<MediaPlaylistManager> {
    private final Provider<Application> applicationProvider;
    private final Provider<DownloadedMediaManager> downloadedMediaManagerProvider;
    private final Provider<FileUtil> fileUtilProvider;
    private final Provider<ItemPlayQueryManager> itemPlayQueryManagerProvider;
    private final Provider<LdsCast> ldsCastProvider;

    public MediaPlaylistManager_MembersInjector(Provider<FileUtil> fileUtilProvider, Provider<Application> applicationProvider, Provider<DownloadedMediaManager> downloadedMediaManagerProvider, Provider<ItemPlayQueryManager> itemPlayQueryManagerProvider, Provider<LdsCast> ldsCastProvider) {
        // Each null check runs only when assertions are enabled; otherwise a null provider is
        // stored and throws later, when get() is called on it.
        assert fileUtilProvider != null;
        this.fileUtilProvider = fileUtilProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert downloadedMediaManagerProvider != null;
        this.downloadedMediaManagerProvider = downloadedMediaManagerProvider;
        assert itemPlayQueryManagerProvider != null;
        this.itemPlayQueryManagerProvider = itemPlayQueryManagerProvider;
        assert ldsCastProvider != null;
        this.ldsCastProvider = ldsCastProvider;
    }

    public static MembersInjector<MediaPlaylistManager> create(Provider<FileUtil> fileUtilProvider, Provider<Application> applicationProvider, Provider<DownloadedMediaManager> downloadedMediaManagerProvider, Provider<ItemPlayQueryManager> itemPlayQueryManagerProvider, Provider<LdsCast> ldsCastProvider) {
        return new MediaPlaylistManager_MembersInjector(fileUtilProvider, applicationProvider, downloadedMediaManagerProvider, itemPlayQueryManagerProvider, ldsCastProvider);
    }

    @Override
    public void injectMembers(MediaPlaylistManager mediaPlaylistManager) {
        // Fails at once with a message, rather than with a bare exception from the first field
        // assignment.
        if (mediaPlaylistManager == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per call; whether the same instance comes back each time
        // depends on the provider's scope.
        mediaPlaylistManager.fileUtil = this.fileUtilProvider.get();
        // Sets the field that the overridden getApplication returns, which is separate from the
        // Application the constructor hands to the base class.
        mediaPlaylistManager.application = this.applicationProvider.get();
        mediaPlaylistManager.downloadedMediaManager = this.downloadedMediaManagerProvider.get();
        mediaPlaylistManager.itemPlayQueryManager = this.itemPlayQueryManagerProvider.get();
        mediaPlaylistManager.ldsCast = this.ldsCastProvider.get();
    }

    /**
     * Unlike injectMembers, these static setters do not check the manager for null, so a null
     * manager throws NullPointerException at the assignment.
     */
    public static void injectFileUtil(MediaPlaylistManager mediaPlaylistManager, Provider<FileUtil> provider) {
        mediaPlaylistManager.fileUtil = provider.get();
    }

    public static void injectApplication(MediaPlaylistManager mediaPlaylistManager, Provider<Application> provider) {
        mediaPlaylistManager.application = provider.get();
    }

    public static void injectDownloadedMediaManager(MediaPlaylistManager mediaPlaylistManager, Provider<DownloadedMediaManager> provider) {
        mediaPlaylistManager.downloadedMediaManager = provider.get();
    }

    public static void injectItemPlayQueryManager(MediaPlaylistManager mediaPlaylistManager, Provider<ItemPlayQueryManager> provider) {
        mediaPlaylistManager.itemPlayQueryManager = provider.get();
    }

    public static void injectLdsCast(MediaPlaylistManager mediaPlaylistManager, Provider<LdsCast> provider) {
        mediaPlaylistManager.ldsCast = provider.get();
    }
}
