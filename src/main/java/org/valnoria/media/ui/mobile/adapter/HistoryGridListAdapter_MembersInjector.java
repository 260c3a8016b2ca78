/*
 * Provides the imageUtil dependency for a HistoryGridListAdapter. Both injectMembers and the
 * static injectImageUtil assign the field from the provider, but only injectMembers rejects a null
 * instance.
 */
package org.valnoria.media.ui.mobile.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.util.ImageUtil;

public final class HistoryGridListAdapter_MembersInjector implements MembersInjector<HistoryGridListAdapter> {
  private final Provider<ImageUtil> imageUtilProvider;

  public HistoryGridListAdapter_MembersInjector(Provider<ImageUtil> imageUtilProvider) {  
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
  }

  public static MembersInjector<HistoryGridListAdapter> create(Provider<ImageUtil> imageUtilProvider) {  
      return new HistoryGridListAdapter_MembersInjector(imageUtilProvider);
  }

  @Override
  public void injectMembers(HistoryGridListAdapter instance) {  
    // Rejects null explicitly, so the failure message names the injection instead of surfacing as
    // a bare field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageUtil = imageUtilProvider.get();
  }

  public static void injectImageUtil(HistoryGridListAdapter instance, Provider<ImageUtil> imageUtilProvider) {  
    instance.imageUtil = imageUtilProvider.get();
  }
}
