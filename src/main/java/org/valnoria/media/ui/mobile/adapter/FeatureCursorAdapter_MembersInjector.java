/*
 * Supplies the imageUtil field of a FeatureCursorAdapter from a provider. injectMembers fills an
 * existing instance and rejects null. injectImageUtil sets the same field without that null check.
 */
package org.valnoria.media.ui.mobile.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.util.ImageUtil;

public final class FeatureCursorAdapter_MembersInjector implements MembersInjector<FeatureCursorAdapter> {
  private final Provider<ImageUtil> imageUtilProvider;

  public FeatureCursorAdapter_MembersInjector(Provider<ImageUtil> imageUtilProvider) {  
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
  }

  public static MembersInjector<FeatureCursorAdapter> create(Provider<ImageUtil> imageUtilProvider) {  
      return new FeatureCursorAdapter_MembersInjector(imageUtilProvider);
  }

  @Override
  public void injectMembers(FeatureCursorAdapter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() again on each injection; whether that returns a shared ImageUtil depends on the
    // provider.
    instance.imageUtil = imageUtilProvider.get();
  }

  public static void injectImageUtil(FeatureCursorAdapter instance, Provider<ImageUtil> imageUtilProvider) {  
    instance.imageUtil = imageUtilProvider.get();
  }
}
