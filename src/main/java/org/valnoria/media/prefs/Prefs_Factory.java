/*
 * Supplies Prefs instances for dependency injection. It builds one with the no-argument
 * constructor and passes it through the stored members injector, which fills the preferences,
 * application and logger fields before the object is returned.
 */
package org.valnoria.media.prefs;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class Prefs_Factory implements Factory<Prefs> {
  private final MembersInjector<Prefs> prefsMembersInjector;

  public Prefs_Factory(MembersInjector<Prefs> prefsMembersInjector) {
    assert prefsMembersInjector != null;
    this.prefsMembersInjector = prefsMembersInjector;
  }

  @Override
  public Prefs get() {
    return MembersInjectors.injectMembers(prefsMembersInjector, new Prefs());
  }

  public static Factory<Prefs> create(MembersInjector<Prefs> prefsMembersInjector) {
    return new Prefs_Factory(prefsMembersInjector);
  }
}
