/*
 * Fills a TvImageViewerActivity's three injected fields from stored providers. injectMembers does
 * all three in one call, each with a single get(). Each static helper instead writes one field
 * from a provider given at call time, without needing an injector instance.
 */
package org.valnoria.media.ui.tv.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.mobile.log.LdsLogger;

/**
 * Sets itemQueryManager, log and imageUtil on a TvImageViewerActivity, one provider get() each.
 */
public final class TvImageViewerActivity_MembersInjector
    implements MembersInjector<TvImageViewerActivity> {
  /**
   * Stored once at construction; each injectMembers call asks them again.
   */
  private final Provider<ItemQueryManager> itemQueryManagerProvider;

  private final Provider<LdsLogger> logProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Parameter order matches the order of the fields and of create().
   */
  public TvImageViewerActivity_MembersInjector(
      Provider<ItemQueryManager> itemQueryManagerProvider,
      Provider<LdsLogger> logProvider,
      Provider<ImageUtil> imageUtilProvider) {
    // Effective only with Java assertions enabled; a null provider otherwise fails at get().
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
  }

  /**
   * Plain factory that forwards to the constructor.
   */
  public static MembersInjector<TvImageViewerActivity> create(
      Provider<ItemQueryManager> itemQueryManagerProvider,
      Provider<LdsLogger> logProvider,
      Provider<ImageUtil> imageUtilProvider) {
    return new TvImageViewerActivity_MembersInjector(
        itemQueryManagerProvider, logProvider, imageUtilProvider);
  }

  @Override
  public void injectMembers(TvImageViewerActivity instance) {
    // Throws before any provider is used, so a null instance triggers no get() calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity uses these fields in onCreate right after its inject call, so all three must be
    // set before the collection query runs.
    instance.itemQueryManager = itemQueryManagerProvider.get();
    instance.log = logProvider.get();
    instance.imageUtil = imageUtilProvider.get();
  }

  /**
   * No null check on instance; a null one throws on the field write after get() runs.
   */
  public static void injectItemQueryManager(
      TvImageViewerActivity instance, Provider<ItemQueryManager> itemQueryManagerProvider) {
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }

  /**
   * Sets only log; the other fields are left as they were.
   */
  public static void injectLog(TvImageViewerActivity instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();
  }

  /**
   * Sets only imageUtil, which showImage needs to load each slide.
   */
  public static void injectImageUtil(
      TvImageViewerActivity instance, Provider<ImageUtil> imageUtilProvider) {
    instance.imageUtil = imageUtilProvider.get();
  }
}
