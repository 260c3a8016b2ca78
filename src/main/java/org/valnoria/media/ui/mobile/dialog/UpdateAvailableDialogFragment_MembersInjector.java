/*
 * Writes the single ExternalIntents dependency into an update dialog fragment, taking a fresh
 * value from its provider on every injectMembers call.
 */
package org.valnoria.media.ui.mobile.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.ExternalIntents;

public final class UpdateAvailableDialogFragment_MembersInjector implements MembersInjector<UpdateAvailableDialogFragment> {
  private final Provider<ExternalIntents> externalIntentsProvider;

  public UpdateAvailableDialogFragment_MembersInjector(
      Provider<ExternalIntents> externalIntentsProvider) {
    // This check runs only when Java assertions are enabled.
    assert externalIntentsProvider != null;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  public static MembersInjector<UpdateAvailableDialogFragment> create(
      Provider<ExternalIntents> externalIntentsProvider) {
    return new UpdateAvailableDialogFragment_MembersInjector(
        externalIntentsProvider);
  }

  @Override
  public void injectMembers(UpdateAvailableDialogFragment instance) {
    // A null target is rejected with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is a direct field write, so the field cannot be private.
    instance.externalIntents = externalIntentsProvider.get();
  }
}
