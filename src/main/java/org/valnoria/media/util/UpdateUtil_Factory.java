/*
 * Hands out UpdateUtil objects by building each one with the no-argument constructor and passing
 * it through the stored MembersInjector before returning it. Each get() yields a new instance, so
 * the checked and cached update flags belong to that instance alone.
 */
package org.valnoria.media.util;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UpdateUtil_Factory implements Factory<UpdateUtil> {
  private final MembersInjector<UpdateUtil> updateUtilMembersInjector;

  public UpdateUtil_Factory(MembersInjector<UpdateUtil> updateUtilMembersInjector) {
    assert updateUtilMembersInjector != null;
    this.updateUtilMembersInjector = updateUtilMembersInjector;
  }

  @Override
  public UpdateUtil get() {
    return MembersInjectors.injectMembers(updateUtilMembersInjector, new UpdateUtil());
  }

  public static Factory<UpdateUtil> create(
      MembersInjector<UpdateUtil> updateUtilMembersInjector) {
    return new UpdateUtil_Factory(updateUtilMembersInjector);
  }
}
