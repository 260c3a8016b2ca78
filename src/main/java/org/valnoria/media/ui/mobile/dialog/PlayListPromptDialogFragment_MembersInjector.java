/*
 * Fills the three injectable fields of a playlist prompt dialog fragment from providers given at
 * construction. Each injectMembers call asks every provider for a value afresh, so whether
 * fragments share instances depends on how those providers are scoped.
 */
package org.valnoria.media.ui.mobile.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.udata.playlist.PlayListManager;
import org.valnoria.media.util.Analytics;
import org.valnoria.mobile.util.AsyncUtil;

public final class PlayListPromptDialogFragment_MembersInjector implements MembersInjector<PlayListPromptDialogFragment> {
  /**
   * Providers are kept rather than values, so every injection pulls a new get from each one.
   */
  private final Provider<Analytics> analyticsProvider;
  private final Provider<PlayListManager> playListManagerProvider;
  private final Provider<AsyncUtil<String>> asyncUtilProvider;

  public PlayListPromptDialogFragment_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<PlayListManager> playListManagerProvider,
      Provider<AsyncUtil<String>> asyncUtilProvider) {
    // These null checks are Java assertions and run only when assertions are enabled. Otherwise a
    // null provider fails later, inside injectMembers.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert playListManagerProvider != null;
    this.playListManagerProvider = playListManagerProvider;
    assert asyncUtilProvider != null;
    this.asyncUtilProvider = asyncUtilProvider;
  }

  public static MembersInjector<PlayListPromptDialogFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<PlayListManager> playListManagerProvider,
      Provider<AsyncUtil<String>> asyncUtilProvider) {
    return new PlayListPromptDialogFragment_MembersInjector(
        analyticsProvider,
        playListManagerProvider,
        asyncUtilProvider);
  }

  @Override
  public void injectMembers(PlayListPromptDialogFragment instance) {
    // A null target fails at once with a clear message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are written straight into the fragment's fields, so those fields cannot be private.
    instance.analytics = analyticsProvider.get();
    instance.playListManager = playListManagerProvider.get();
    instance.asyncUtil = asyncUtilProvider.get();
  }
}
