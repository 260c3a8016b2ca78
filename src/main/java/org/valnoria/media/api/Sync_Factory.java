/*
 * Dagger factory that builds a Sync with its no-argument constructor and then fills its injected
 * fields through the members injector. Each get returns a new instance.
 */
package org.valnoria.media.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class Sync_Factory implements Factory<Sync> {
  private final MembersInjector<Sync> syncMembersInjector;

  public Sync_Factory(MembersInjector<Sync> syncMembersInjector) {    
    assert syncMembersInjector != null;
    this.syncMembersInjector = syncMembersInjector;
  }

  /**
   * Construction comes first and injection second, so the Sync constructor must not touch injected
   * fields.
   */
  @Override
  public Sync get() {    
    return MembersInjectors.injectMembers(syncMembersInjector, new Sync());
  }

  public static Factory<Sync> create(MembersInjector<Sync> syncMembersInjector) {    
    return new Sync_Factory(syncMembersInjector);
  }
}
