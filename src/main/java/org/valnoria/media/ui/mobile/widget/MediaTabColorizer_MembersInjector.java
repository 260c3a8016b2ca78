/*
 * Sets MediaTabColorizer's typeUtil field, which getActionBarColor relies on, from a provider,
 * fetching a value from it on each injection.
 */
package org.valnoria.media.ui.mobile.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.util.TypeUtil;

public final class MediaTabColorizer_MembersInjector implements MembersInjector<MediaTabColorizer> {
  private final Provider<TypeUtil> typeUtilProvider;

  public MediaTabColorizer_MembersInjector(Provider<TypeUtil> typeUtilProvider) {
    // Checked only when assertions are enabled.
    assert typeUtilProvider != null;
    this.typeUtilProvider = typeUtilProvider;
  }

  @Override
  public void injectMembers(MediaTabColorizer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.typeUtil = typeUtilProvider.get();
  }

  public static MembersInjector<MediaTabColorizer> create(Provider<TypeUtil> typeUtilProvider) {
    return new MediaTabColorizer_MembersInjector(typeUtilProvider);
  }

  /**
   * Static form of the same assignment, without the null check on instance.
   */
  public static void injectTypeUtil(MediaTabColorizer instance, Provider<TypeUtil> typeUtilProvider) {
    instance.typeUtil = typeUtilProvider.get();
  }
}
