/*
 * Fills the two injected manager fields of DeletePlayListDialogFragment from providers held since
 * construction. injectMembers sets both fields in one call, while each static helper sets a single
 * field from a provider passed in. It can assign the fields directly because they are
 * package-private and this class is in the same package.
 */
package org.valnoria.media.ui.mobile.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.udata.playlist.PlayListManager;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMapManager;

public final class DeletePlayListDialogFragment_MembersInjector implements MembersInjector<DeletePlayListDialogFragment> {
  private final Provider<PlayListManager> playListManagerProvider;
  private final Provider<PlayListItemMapManager> playListItemMapManagerProvider;

  public DeletePlayListDialogFragment_MembersInjector(Provider<PlayListManager> playListManagerProvider, Provider<PlayListItemMapManager> playListItemMapManagerProvider) {  

    // These asserts only check anything when Java assertions are enabled. Otherwise a null
    // provider is stored and fails later, when get() is called.
    assert playListManagerProvider != null;
    this.playListManagerProvider = playListManagerProvider;
    assert playListItemMapManagerProvider != null;
    this.playListItemMapManagerProvider = playListItemMapManagerProvider;
  }

  public static MembersInjector<DeletePlayListDialogFragment> create(Provider<PlayListManager> playListManagerProvider, Provider<PlayListItemMapManager> playListItemMapManagerProvider) {  
      return new DeletePlayListDialogFragment_MembersInjector(playListManagerProvider, playListItemMapManagerProvider);
  }

  @Override
  public void injectMembers(DeletePlayListDialogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns at this moment, so the provider's scope
    // decides whether fragments share one manager.
    instance.playListManager = playListManagerProvider.get();
    instance.playListItemMapManager = playListItemMapManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does not check instance for null.
   */
  public static void injectPlayListManager(DeletePlayListDialogFragment instance, Provider<PlayListManager> playListManagerProvider) {
    instance.playListManager = playListManagerProvider.get();
  }

  public static void injectPlayListItemMapManager(DeletePlayListDialogFragment instance, Provider<PlayListItemMapManager> playListItemMapManagerProvider) {
    instance.playListItemMapManager = playListItemMapManagerProvider.get();
  }
}
