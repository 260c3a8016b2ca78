/*
 * Provides ClearHistoryTask objects, building one per get() and running the members injector on
 * it, so each returned task already has its history manager.
 */
package org.valnoria.media.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new ClearHistoryTask on every get() (a task runs once) and injects its field.
 */
public final class ClearHistoryTask_Factory implements Factory<ClearHistoryTask> {
  private final MembersInjector<ClearHistoryTask> clearHistoryTaskMembersInjector;

  public ClearHistoryTask_Factory(MembersInjector<ClearHistoryTask> clearHistoryTaskMembersInjector) {
    assert clearHistoryTaskMembersInjector != null;
    this.clearHistoryTaskMembersInjector = clearHistoryTaskMembersInjector;
  }

  @Override
  public ClearHistoryTask get() {
    // A task is never reused: an AsyncTask instance may be executed only once, so each clearing of
    // the history needs a fresh one.
    return MembersInjectors.injectMembers(clearHistoryTaskMembersInjector, new ClearHistoryTask());
  }

  public static Factory<ClearHistoryTask> create(MembersInjector<ClearHistoryTask> clearHistoryTaskMembersInjector) {
    return new ClearHistoryTask_Factory(clearHistoryTaskMembersInjector);
  }
}
