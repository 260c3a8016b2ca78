/*
 * Sets the four injected fields of a PlayListCollectionCursorAdapter (image loader, async runner,
 * play list item map manager and item query manager) from Dagger providers. create wraps the
 * providers, and injectMembers asks each one for a value in field order and assigns it. This lets
 * the adapter's constructor inject itself before any row is bound.
 */
package org.valnoria.media.ui.mobile.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMapManager;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.mobile.util.AsyncUtil;

public final class PlayListCollectionCursorAdapter_MembersInjector implements MembersInjector<PlayListCollectionCursorAdapter> {
  private final Provider<ImageUtil> imageUtilProvider;
  private final Provider<AsyncUtil<Long>> longAsyncUtilProvider;
  private final Provider<PlayListItemMapManager> playListItemMapManagerProvider;
  private final Provider<ItemQueryManager> itemQueryManagerProvider;

  /**
   * Each provider is kept as given; values are requested only in injectMembers, one get() per
   * field per injection.
   */
  public PlayListCollectionCursorAdapter_MembersInjector(
      Provider<ImageUtil> imageUtilProvider,
      Provider<AsyncUtil<Long>> longAsyncUtilProvider,
      Provider<PlayListItemMapManager> playListItemMapManagerProvider,
      Provider<ItemQueryManager> itemQueryManagerProvider) {
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
    assert longAsyncUtilProvider != null;
    this.longAsyncUtilProvider = longAsyncUtilProvider;
    assert playListItemMapManagerProvider != null;
    this.playListItemMapManagerProvider = playListItemMapManagerProvider;
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
  }

  public static MembersInjector<PlayListCollectionCursorAdapter> create(
      Provider<ImageUtil> imageUtilProvider,
      Provider<AsyncUtil<Long>> longAsyncUtilProvider,
      Provider<PlayListItemMapManager> playListItemMapManagerProvider,
      Provider<ItemQueryManager> itemQueryManagerProvider) {
    return new PlayListCollectionCursorAdapter_MembersInjector(
        imageUtilProvider,
        longAsyncUtilProvider,
        playListItemMapManagerProvider,
        itemQueryManagerProvider);
  }

  @Override
  public void injectMembers(PlayListCollectionCursorAdapter instance) {
    // A null adapter is rejected before any provider is called, so no provider runs for a failed
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageUtil = imageUtilProvider.get();
    instance.longAsyncUtil = longAsyncUtilProvider.get();
    instance.playListItemMapManager = playListItemMapManagerProvider.get();
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }
}
