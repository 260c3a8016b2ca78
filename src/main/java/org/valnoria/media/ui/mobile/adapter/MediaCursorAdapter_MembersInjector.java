/*
 * Fills the bus and imageUtil fields of a MediaCursorAdapter from two providers. create stores the
 * providers, and injectMembers calls get() on each one and assigns the result directly to the
 * field.
 */
package org.valnoria.media.ui.mobile.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.util.ImageUtil;
import pocketbus.Bus;

public final class MediaCursorAdapter_MembersInjector implements MembersInjector<MediaCursorAdapter> {
  private final Provider<Bus> busProvider;
  private final Provider<ImageUtil> imageUtilProvider;

  public MediaCursorAdapter_MembersInjector(
      Provider<Bus> busProvider,
      Provider<ImageUtil> imageUtilProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
  }

  public static MembersInjector<MediaCursorAdapter> create(
      Provider<Bus> busProvider,
      Provider<ImageUtil> imageUtilProvider) {
    return new MediaCursorAdapter_MembersInjector(
        busProvider,
        imageUtilProvider);
  }

  @Override
  public void injectMembers(MediaCursorAdapter instance) {
    // A null adapter is rejected before either provider is called. The two fields must stay
    // non-private for these direct assignments to compile.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.imageUtil = imageUtilProvider.get();
  }
}
