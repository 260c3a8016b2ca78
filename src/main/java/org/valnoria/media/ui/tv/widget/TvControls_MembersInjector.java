/*
 * Supplies a TvControls with its TimeUtil. injectMembers asks the stored provider for an instance
 * on each call and assigns it to the field, and the static injectTimeUtil does the same with a
 * provider passed in.
 */
package org.valnoria.media.ui.tv.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.util.TimeUtil;

/**
 * Sets timeUtil on a TvControls from the provider given at construction.
 */
public final class TvControls_MembersInjector implements MembersInjector<TvControls> {
  private final Provider<TimeUtil> timeUtilProvider;

  public TvControls_MembersInjector(Provider<TimeUtil> timeUtilProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert timeUtilProvider != null;
    this.timeUtilProvider = timeUtilProvider;
  }

  public static MembersInjector<TvControls> create(Provider<TimeUtil> timeUtilProvider) {
    return new TvControls_MembersInjector(timeUtilProvider);
  }

  @Override
  public void injectMembers(TvControls instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.timeUtil = timeUtilProvider.get();
  }

  public static void injectTimeUtil(TvControls instance, Provider<TimeUtil> timeUtilProvider) {
    instance.timeUtil = timeUtilProvider.get();
  }
}
