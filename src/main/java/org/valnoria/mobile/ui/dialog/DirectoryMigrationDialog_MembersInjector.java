/*
 * Dagger members injector that sets DirectoryMigrationDialog's migrationTask field from a
 * provider. Each injection asks the provider for a task, so whether a fresh task is created each
 * time depends on how the provider is bound.
 */
package org.valnoria.mobile.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.mobile.task.DirectoryMigrationTask;

public final class DirectoryMigrationDialog_MembersInjector implements MembersInjector<DirectoryMigrationDialog> {
  private final Provider<DirectoryMigrationTask> migrationTaskProvider;

  public DirectoryMigrationDialog_MembersInjector(Provider<DirectoryMigrationTask> migrationTaskProvider) {  
    // This check runs only when JVM assertions are enabled.
    assert migrationTaskProvider != null;
    this.migrationTaskProvider = migrationTaskProvider;
  }

  public static MembersInjector<DirectoryMigrationDialog> create(Provider<DirectoryMigrationTask> migrationTaskProvider) {  
      return new DirectoryMigrationDialog_MembersInjector(migrationTaskProvider);
  }

  @Override
  public void injectMembers(DirectoryMigrationDialog instance) {  
    // A null instance fails here with a clear message, before the field is accessed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.migrationTask = migrationTaskProvider.get();
  }
  
  /**
   * Performs the same field assignment as injectMembers, as a static call that needs no injector
   * instance.
   */
  public static void injectMigrationTask(DirectoryMigrationDialog instance, Provider<DirectoryMigrationTask> migrationTaskProvider) {
    instance.migrationTask = migrationTaskProvider.get();
  }
}
