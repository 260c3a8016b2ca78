/*
 * Assigns the bus, imageUtil and imageQueryManager fields of a SearchGridCursorAdapter from three
 * Dagger providers. create wraps the providers unchanged, and injectMembers takes one get() from
 * each, in that field order, each time an adapter is injected.
 */
package org.valnoria.media.ui.mobile.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.imagequery.ImageQueryManager;
import org.valnoria.media.util.ImageUtil;
import pocketbus.Bus;

public final class SearchGridCursorAdapter_MembersInjector implements MembersInjector<SearchGridCursorAdapter> {
  private final Provider<Bus> busProvider;
  private final Provider<ImageUtil> imageUtilProvider;
  private final Provider<ImageQueryManager> imageQueryManagerProvider;

  /**
   * Providers are stored, not resolved, so nothing is created until injectMembers runs.
   */
  public SearchGridCursorAdapter_MembersInjector(
      Provider<Bus> busProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<ImageQueryManager> imageQueryManagerProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
    assert imageQueryManagerProvider != null;
    this.imageQueryManagerProvider = imageQueryManagerProvider;
  }

  public static MembersInjector<SearchGridCursorAdapter> create(
      Provider<Bus> busProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<ImageQueryManager> imageQueryManagerProvider) {
    return new SearchGridCursorAdapter_MembersInjector(
        busProvider,
        imageUtilProvider,
        imageQueryManagerProvider);
  }

  @Override
  public void injectMembers(SearchGridCursorAdapter instance) {
    // Throws for a null adapter before any provider is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.imageUtil = imageUtilProvider.get();
    instance.imageQueryManager = imageQueryManagerProvider.get();
  }
}
