/*
 * Fills the injected field of an existing LibraryAnimationUtil. injectMembers assigns its
 * resources field from the Resources provider, and LibraryAnimationUtil_Factory calls it right
 * after constructing the object.
 */
package org.valnoria.media.ui.util;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryAnimationUtil_MembersInjector
    implements MembersInjector<LibraryAnimationUtil> {
  private final Provider<Resources> resourcesProvider;

  public LibraryAnimationUtil_MembersInjector(Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<LibraryAnimationUtil> create(Provider<Resources> resourcesProvider) {
    return new LibraryAnimationUtil_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(LibraryAnimationUtil instance) {
    // A null instance is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resources = resourcesProvider.get();
  }
}
