/*
 * Injects TVAVActivity's five dependencies from providers captured at construction. injectMembers
 * first fills the bus and internalIntents fields declared in BaseTvActivity through casts, because
 * TVAVActivity declares same-named fields that hide them. It then fills the subclass fields. Each
 * get call is separate, so the base and subclass copies of bus and internalIntents match only when
 * a provider returns the same instance twice. The static helpers each set one subclass field and
 * leave the base fields untouched.
 */
package org.valnoria.media.ui.tv.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.InternalIntents;
import org.valnoria.media.domain.catalog.imagequery.ImageQueryManager;
import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.media.util.ImageUtil;

import pocketbus.Bus;

public final class TVAVActivity_MembersInjector implements MembersInjector<TVAVActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<MediaPlaylistManager> mediaPlaylistManagerProvider;

  private final Provider<ImageQueryManager> imageQueryManagerProvider;

  public TVAVActivity_MembersInjector(
      Provider<Bus> busProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<MediaPlaylistManager> mediaPlaylistManagerProvider,
      Provider<ImageQueryManager> imageQueryManagerProvider) {
    // The asserts check for null only when assertions are enabled; otherwise a null provider
    // surfaces at its first get.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
    assert mediaPlaylistManagerProvider != null;
    this.mediaPlaylistManagerProvider = mediaPlaylistManagerProvider;
    assert imageQueryManagerProvider != null;
    this.imageQueryManagerProvider = imageQueryManagerProvider;
  }

  public static MembersInjector<TVAVActivity> create(
      Provider<Bus> busProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<MediaPlaylistManager> mediaPlaylistManagerProvider,
      Provider<ImageQueryManager> imageQueryManagerProvider) {
    return new TVAVActivity_MembersInjector(
        busProvider,
        internalIntentsProvider,
        imageUtilProvider,
        mediaPlaylistManagerProvider,
        imageQueryManagerProvider);
  }

  @Override
  public void injectMembers(TVAVActivity instance) {
    // The null check comes before any provider call, so a null instance causes no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseTvActivity) instance).bus = busProvider.get();
    ((BaseTvActivity) instance).internalIntents = internalIntentsProvider.get();
    // Unqualified names from here on resolve to the fields declared in TVAVActivity.
    instance.bus = busProvider.get();
    instance.imageUtil = imageUtilProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
    instance.mediaPlaylistManager = mediaPlaylistManagerProvider.get();
    instance.imageQueryManager = imageQueryManagerProvider.get();
  }

  /**
   * Writes only the subclass bus, so BaseTvActivity's copy keeps its earlier value, which is what
   * BaseTvActivity's onStart registers with.
   */
  public static void injectBus(TVAVActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectImageUtil(TVAVActivity instance, Provider<ImageUtil> imageUtilProvider) {
    instance.imageUtil = imageUtilProvider.get();
  }

  public static void injectInternalIntents(
      TVAVActivity instance, Provider<InternalIntents> internalIntentsProvider) {
    instance.internalIntents = internalIntentsProvider.get();
  }

  public static void injectMediaPlaylistManager(
      TVAVActivity instance, Provider<MediaPlaylistManager> mediaPlaylistManagerProvider) {
    instance.mediaPlaylistManager = mediaPlaylistManagerProvider.get();
  }

  public static void injectImageQueryManager(
      TVAVActivity instance, Provider<ImageQueryManager> imageQueryManagerProvider) {
    instance.imageQueryManager = imageQueryManagerProvider.get();
  }
}
