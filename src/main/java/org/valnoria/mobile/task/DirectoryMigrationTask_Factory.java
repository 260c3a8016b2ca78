/*
 * Dagger factory that builds DirectoryMigrationTask instances. Each get call constructs a new task
 * with an LdsStorageUtil from the provider, then runs the members injector over it. create is the
 * static entry point that pairs the injector with the provider.
 */
package org.valnoria.mobile.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.mobile.util.LdsStorageUtil;

public final class DirectoryMigrationTask_Factory implements Factory<DirectoryMigrationTask> {
  private final MembersInjector<DirectoryMigrationTask>
      directoryMigrationTaskMembersInjector;

  private final Provider<LdsStorageUtil> storageUtilProvider;

  public DirectoryMigrationTask_Factory(
      MembersInjector<DirectoryMigrationTask> directoryMigrationTaskMembersInjector,
      Provider<LdsStorageUtil> storageUtilProvider) {
    // Java asserts run only when assertions are enabled, so null is not rejected otherwise.
    assert directoryMigrationTaskMembersInjector != null;
    this.directoryMigrationTaskMembersInjector = directoryMigrationTaskMembersInjector;
    assert storageUtilProvider != null;
    this.storageUtilProvider = storageUtilProvider;
  }

  @Override
  public DirectoryMigrationTask get() {
    // Each call returns a fresh, separately injected task rather than a shared one.
    return MembersInjectors.injectMembers(
        directoryMigrationTaskMembersInjector,
        new DirectoryMigrationTask(storageUtilProvider.get()));
  }

  public static Factory<DirectoryMigrationTask> create(
      MembersInjector<DirectoryMigrationTask> directoryMigrationTaskMembersInjector,
      Provider<LdsStorageUtil> storageUtilProvider) {
    return new DirectoryMigrationTask_Factory(
        directoryMigrationTaskMembersInjector, storageUtilProvider);
  }
}
