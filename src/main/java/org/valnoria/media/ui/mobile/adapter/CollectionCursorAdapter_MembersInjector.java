/*
 * Sets the adapter's injected imageUtil field from a Provider. injectMembers does so for a whole
 * instance and rejects a null instance, while the static injectImageUtil sets the same field
 * without that check. create is a factory equal to calling the constructor.
 */
package org.valnoria.media.ui.mobile.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.util.ImageUtil;

public final class CollectionCursorAdapter_MembersInjector implements MembersInjector<CollectionCursorAdapter> {
  private final Provider<ImageUtil> imageUtilProvider;

  public CollectionCursorAdapter_MembersInjector(Provider<ImageUtil> imageUtilProvider) {  
    // The assert only checks when assertions are enabled, so otherwise a null provider fails
    // later, at get().
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
  }

  public static MembersInjector<CollectionCursorAdapter> create(Provider<ImageUtil> imageUtilProvider) {  
      return new CollectionCursorAdapter_MembersInjector(imageUtilProvider);
  }

  @Override
  public void injectMembers(CollectionCursorAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageUtil = imageUtilProvider.get();
  }

  public static void injectImageUtil(CollectionCursorAdapter instance, Provider<ImageUtil> imageUtilProvider) {
    instance.imageUtil = imageUtilProvider.get();
  }
}
