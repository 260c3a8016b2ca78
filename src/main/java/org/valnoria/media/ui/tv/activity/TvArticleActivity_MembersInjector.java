/*
 * Fills a TvArticleActivity's three injected fields from three stored providers. Two of those
 * fields come from the base class. injectMembers sets all three in one call. The single static
 * helper sets only the article's own itemQueryManager.
 */
package org.valnoria.media.ui.tv.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.InternalIntents;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;

import pocketbus.Bus;

/**
 * Fills TvArticleActivity's itemQueryManager and the bus and internalIntents of its base class.
 */
public final class TvArticleActivity_MembersInjector implements MembersInjector<TvArticleActivity> {
  /**
   * The constructor and create() take these providers in this same order, with the base-class pair
   * first.
   */
  private final Provider<Bus> busProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ItemQueryManager> itemQueryManagerProvider;

  public TvArticleActivity_MembersInjector(
      Provider<Bus> busProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ItemQueryManager> itemQueryManagerProvider) {
    // These checks take effect only with Java assertions enabled; otherwise a null provider fails
    // at get() inside injectMembers.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
  }

  /**
   * Only forwards its arguments, unchanged and in order, to the constructor.
   */
  public static MembersInjector<TvArticleActivity> create(
      Provider<Bus> busProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ItemQueryManager> itemQueryManagerProvider) {
    return new TvArticleActivity_MembersInjector(
        busProvider, internalIntentsProvider, itemQueryManagerProvider);
  }

  @Override
  public void injectMembers(TvArticleActivity instance) {
    // A null activity is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // bus and internalIntents are BaseTvActivity's fields.
    instance.bus = busProvider.get();
    // Every call to injectMembers asks each provider again, so reinjecting an activity replaces
    // all three fields.
    instance.internalIntents = internalIntentsProvider.get();
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }

  /**
   * Does not touch bus or internalIntents, and does not check instance for null; a null instance
   * throws on the field write.
   */
  public static void injectItemQueryManager(
      TvArticleActivity instance, Provider<ItemQueryManager> itemQueryManagerProvider) {
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }
}
