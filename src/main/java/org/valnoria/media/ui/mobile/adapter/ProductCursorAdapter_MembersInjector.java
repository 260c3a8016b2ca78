/*
 * Sets the imageUtil field of a ProductCursorAdapter from a Dagger provider; create wraps the
 * provider and injectMembers assigns a fresh get() result on each call.
 */
package org.valnoria.media.ui.mobile.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.util.ImageUtil;

public final class ProductCursorAdapter_MembersInjector implements MembersInjector<ProductCursorAdapter> {
  private final Provider<ImageUtil> imageUtilProvider;

  public ProductCursorAdapter_MembersInjector(
      Provider<ImageUtil> imageUtilProvider) {
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
  }

  public static MembersInjector<ProductCursorAdapter> create(
      Provider<ImageUtil> imageUtilProvider) {
    return new ProductCursorAdapter_MembersInjector(
        imageUtilProvider);
  }

  @Override
  public void injectMembers(ProductCursorAdapter instance) {
    // A null target throws before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageUtil = imageUtilProvider.get();
  }
}
