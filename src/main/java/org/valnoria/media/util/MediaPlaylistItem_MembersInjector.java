/*
 * Fills the imageUtil field of an existing MediaPlaylistItem from a provider, either through
 * injectMembers or through the static injectImageUtil.
 */
package org.valnoria.media.util;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaPlaylistItem_MembersInjector implements MembersInjector<MediaPlaylistItem> {
  private final Provider<ImageUtil> imageUtilProvider;
  
  public MediaPlaylistItem_MembersInjector(Provider<ImageUtil> imageUtilProvider) {  
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
  }

  public static MembersInjector<MediaPlaylistItem> create(Provider<ImageUtil> imageUtilProvider) {  
    return new MediaPlaylistItem_MembersInjector(imageUtilProvider);
  }

  @Override
  public void injectMembers(MediaPlaylistItem instance) {  
    // A null target is rejected with NullPointerException before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so each item receives whatever ImageUtil the provider
    // currently supplies.
    instance.imageUtil = imageUtilProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does no null check on the instance.
   */
  public static void injectImageUtil(MediaPlaylistItem instance, Provider<ImageUtil> imageUtilProvider) {  
    instance.imageUtil = imageUtilProvider.get();
  }
}
