/*
 * Supplies the imageUtil field of a LiveMediaCursorAdapter from a provider. injectMembers checks
 * for a null instance before assigning, while the static injectImageUtil assigns the field
 * directly.
 */
package org.valnoria.media.ui.mobile.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.util.ImageUtil;

public final class LiveMediaCursorAdapter_MembersInjector implements MembersInjector<LiveMediaCursorAdapter> {
  private final Provider<ImageUtil> imageUtilProvider;

  public LiveMediaCursorAdapter_MembersInjector(Provider<ImageUtil> imageUtilProvider) {  
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
  }

  public static MembersInjector<LiveMediaCursorAdapter> create(Provider<ImageUtil> imageUtilProvider) {  
      return new LiveMediaCursorAdapter_MembersInjector(imageUtilProvider);
  }

  @Override
  public void injectMembers(LiveMediaCursorAdapter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so the instance received follows the provider's own
    // scoping.
    instance.imageUtil = imageUtilProvider.get();
  }

  public static void injectImageUtil(LiveMediaCursorAdapter instance, Provider<ImageUtil> imageUtilProvider) {  
    instance.imageUtil = imageUtilProvider.get();
  }
}
