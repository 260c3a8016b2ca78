/*
 * Hands out CheckForUpdateTask instances, each made with the no-argument constructor and then
 * passed through the members injector before it is returned.
 */
package org.valnoria.media.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new CheckForUpdateTask on every get() (a task runs once) and injects its fields.
 */
public final class CheckForUpdateTask_Factory implements Factory<CheckForUpdateTask> {
  private final MembersInjector<CheckForUpdateTask> checkForUpdateTaskMembersInjector;

  public CheckForUpdateTask_Factory(MembersInjector<CheckForUpdateTask> checkForUpdateTaskMembersInjector) {
    assert checkForUpdateTaskMembersInjector != null;
    this.checkForUpdateTaskMembersInjector = checkForUpdateTaskMembersInjector;
  }

  @Override
  public CheckForUpdateTask get() {
    // There is no caching, so every call returns a different task. The returned task has no
    // UpdateUtil until init is called on it.
    return MembersInjectors.injectMembers(checkForUpdateTaskMembersInjector, new CheckForUpdateTask());
  }

  public static Factory<CheckForUpdateTask> create(MembersInjector<CheckForUpdateTask> checkForUpdateTaskMembersInjector) {
    return new CheckForUpdateTask_Factory(checkForUpdateTaskMembersInjector);
  }
}
