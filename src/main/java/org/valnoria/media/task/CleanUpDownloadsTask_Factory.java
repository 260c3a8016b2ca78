/*
 * Produces CleanUpDownloadsTask instances: each get() constructs a fresh task and runs the stored
 * members injector on it before returning it.
 */
package org.valnoria.media.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new CleanUpDownloadsTask on every get() (a task runs once) and injects its fields.
 */
public final class CleanUpDownloadsTask_Factory implements Factory<CleanUpDownloadsTask> {
  private final MembersInjector<CleanUpDownloadsTask> cleanUpDownloadsTaskMembersInjector;

  public CleanUpDownloadsTask_Factory(MembersInjector<CleanUpDownloadsTask> cleanUpDownloadsTaskMembersInjector) {
    assert cleanUpDownloadsTaskMembersInjector != null;
    this.cleanUpDownloadsTaskMembersInjector = cleanUpDownloadsTaskMembersInjector;
  }

  @Override
  public CleanUpDownloadsTask get() {
    // A new task on every call matters because an AsyncTask can be executed only once, and
    // executing the same instance a second time throws.
    return MembersInjectors.injectMembers(cleanUpDownloadsTaskMembersInjector, new CleanUpDownloadsTask());
  }

  public static Factory<CleanUpDownloadsTask> create(MembersInjector<CleanUpDownloadsTask> cleanUpDownloadsTaskMembersInjector) {
    return new CleanUpDownloadsTask_Factory(cleanUpDownloadsTaskMembersInjector);
  }
}
