/*
 * Creates CatalogUpdateJob instances. Each get resolves a Sync from its provider and passes it to
 * the constructor. It then runs the members injector over the new object before returning it.
 */
package org.valnoria.media.job;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.api.Sync;

public final class CatalogUpdateJob_Factory implements Factory<CatalogUpdateJob> {
  private final MembersInjector<CatalogUpdateJob> catalogUpdateJobMembersInjector;
  private final Provider<Sync> syncProvider;

  public CatalogUpdateJob_Factory(
      MembersInjector<CatalogUpdateJob> catalogUpdateJobMembersInjector,
      Provider<Sync> syncProvider) {
    // These checks only run with assertions enabled; without them a null argument is stored as
    // given.
    assert catalogUpdateJobMembersInjector != null;
    this.catalogUpdateJobMembersInjector = catalogUpdateJobMembersInjector;
    assert syncProvider != null;
    this.syncProvider = syncProvider;
  }

  @Override
  public CatalogUpdateJob get() {
    // Constructor injection happens first and member injection second, so any injected fields are
    // set after the Sync is already in place.
    return MembersInjectors.injectMembers(
        catalogUpdateJobMembersInjector, new CatalogUpdateJob(syncProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<CatalogUpdateJob> create(
      MembersInjector<CatalogUpdateJob> catalogUpdateJobMembersInjector,
      Provider<Sync> syncProvider) {
    return new CatalogUpdateJob_Factory(catalogUpdateJobMembersInjector, syncProvider);
  }
}
