/*
 * Gives out StartupTask objects for the graph: the no-argument constructor runs first and the
 * stored members injector then fills the fields, so callers never receive a task with its
 * dependencies unset.
 */
package org.valnoria.media.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new StartupTask on every get() (a task runs once) and injects its fields.
 */
public final class StartupTask_Factory implements Factory<StartupTask> {
  private final MembersInjector<StartupTask> startupTaskMembersInjector;

  public StartupTask_Factory(MembersInjector<StartupTask> startupTaskMembersInjector) {
    assert startupTaskMembersInjector != null;
    this.startupTaskMembersInjector = startupTaskMembersInjector;
  }

  @Override
  public StartupTask get() {
    // MembersInjectors.injectMembers returns the same instance it was given, after injection.
    return MembersInjectors.injectMembers(startupTaskMembersInjector, new StartupTask());
  }

  public static Factory<StartupTask> create(MembersInjector<StartupTask> startupTaskMembersInjector) {
    return new StartupTask_Factory(startupTaskMembersInjector);
  }
}
