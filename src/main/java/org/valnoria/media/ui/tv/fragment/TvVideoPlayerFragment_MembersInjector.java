/*
 * Fills a TvVideoPlayerFragment's imageUtil and mediaPlaylistManager fields from two Dagger
 * providers. The providers are kept from construction, and each injectMembers call asks both for a
 * value, so whether the fragment shares these objects depends on how the providers are scoped.
 */
package org.valnoria.media.ui.tv.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.media.util.ImageUtil;

public final class TvVideoPlayerFragment_MembersInjector implements MembersInjector<TvVideoPlayerFragment> {
  private final Provider<ImageUtil> imageUtilProvider;
  private final Provider<MediaPlaylistManager> mediaPlaylistManagerProvider;

  /**
   * The asserts check for null providers only when the JVM runs with assertions enabled; otherwise
   * a null provider fails later, at get() in injectMembers.
   */
  public TvVideoPlayerFragment_MembersInjector(Provider<ImageUtil> imageUtilProvider, Provider<MediaPlaylistManager> mediaPlaylistManagerProvider) {  
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
    assert mediaPlaylistManagerProvider != null;
    this.mediaPlaylistManagerProvider = mediaPlaylistManagerProvider;
  }

  public static MembersInjector<TvVideoPlayerFragment> create(Provider<ImageUtil> imageUtilProvider, Provider<MediaPlaylistManager> mediaPlaylistManagerProvider) {  
      return new TvVideoPlayerFragment_MembersInjector(imageUtilProvider, mediaPlaylistManagerProvider);
  }

  @Override
  public void injectMembers(TvVideoPlayerFragment instance) {  
    // A null fragment is rejected with an explicit message before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageUtil = imageUtilProvider.get();
    instance.mediaPlaylistManager = mediaPlaylistManagerProvider.get();
  }

}
