/*
 * A Dagger factory that creates a LibraryAnimationUtil through its no-argument constructor. It
 * then passes the new object to a members injector, which fills its injected fields before the
 * factory returns it.
 */
package org.valnoria.media.ui.util;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LibraryAnimationUtil_Factory implements Factory<LibraryAnimationUtil> {
  private final MembersInjector<LibraryAnimationUtil> libraryAnimationUtilMembersInjector;

  public LibraryAnimationUtil_Factory(
      MembersInjector<LibraryAnimationUtil> libraryAnimationUtilMembersInjector) {
    assert libraryAnimationUtilMembersInjector != null;
    this.libraryAnimationUtilMembersInjector = libraryAnimationUtilMembersInjector;
  }

  @Override
  public LibraryAnimationUtil get() {
    // Construction has to happen before injection. injectMembers hands back the same instance, so
    // the caller gets an object whose resources field is already set by
    // LibraryAnimationUtil_MembersInjector.
    return MembersInjectors.injectMembers(
        libraryAnimationUtilMembersInjector, new LibraryAnimationUtil());
  }

  public static Factory<LibraryAnimationUtil> create(
      MembersInjector<LibraryAnimationUtil> libraryAnimationUtilMembersInjector) {
    return new LibraryAnimationUtil_Factory(libraryAnimationUtilMembersInjector);
  }
}
