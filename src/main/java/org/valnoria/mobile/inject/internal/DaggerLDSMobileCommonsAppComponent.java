/*
 * Dagger component that wires the Application from the internal module into LdsStorageUtil, then
 * into DirectoryMigrationTask, then into DirectoryMigrationDialog. The Builder must receive the
 * internal module before build. The constructor then calls initialize, which creates every
 * provider once. After that, inject and application read only from those providers.
 */
package org.valnoria.mobile.inject.internal;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.inject.LDSMobileCommonsModule;
import org.valnoria.mobile.task.DirectoryMigrationTask;
import org.valnoria.mobile.task.DirectoryMigrationTask_Factory;
import org.valnoria.mobile.ui.dialog.DirectoryMigrationDialog;
import org.valnoria.mobile.ui.dialog.DirectoryMigrationDialog_MembersInjector;
import org.valnoria.mobile.util.LdsStorageUtil;
import org.valnoria.mobile.util.LdsStorageUtil_Factory;

public final class DaggerLDSMobileCommonsAppComponent implements LDSMobileCommonsAppComponent {
  private Provider<Application> provideApplicationProvider;
  private Provider<LdsStorageUtil> ldsStorageUtilProvider;
  private Provider<DirectoryMigrationTask> directoryMigrationTaskProvider;
  private MembersInjector<DirectoryMigrationDialog> directoryMigrationDialogMembersInjector;

  private DaggerLDSMobileCommonsAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider takes the one created just before it, so moving a line up
   * would pass in a field that is still null.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first result, so this component hands out one Application instance.
    this.provideApplicationProvider =
        DoubleCheck.provider(
            LDSMobileCommonsInternalModule_ProvideApplicationFactory.create(
                builder.lDSMobileCommonsInternalModule));
    // Also wrapped in DoubleCheck, so every migration task gets the same LdsStorageUtil.
    this.ldsStorageUtilProvider =
        DoubleCheck.provider(LdsStorageUtil_Factory.create(provideApplicationProvider));
    // Not wrapped in DoubleCheck, so each get makes a new task; the no-op injector means the task
    // has no fields to inject.
    this.directoryMigrationTaskProvider =
        DirectoryMigrationTask_Factory.create(MembersInjectors.noOp(), ldsStorageUtilProvider);
    this.directoryMigrationDialogMembersInjector =
        DirectoryMigrationDialog_MembersInjector.create(directoryMigrationTaskProvider);
  }

  @Override
  public void inject(Application application) {
    // Application has no injectable members here, so this call does nothing.
    MembersInjectors.<Application>noOp().injectMembers(application);
  }

  @Override
  public void inject(DirectoryMigrationDialog target) {
    directoryMigrationDialogMembersInjector.injectMembers(target);
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  public static final class Builder {
    private LDSMobileCommonsInternalModule lDSMobileCommonsInternalModule;

    private Builder() {}

    public LDSMobileCommonsAppComponent build() {
      // Building without the internal module fails at once, because the Application provider
      // depends on it.
      if (lDSMobileCommonsInternalModule == null) {
        throw new IllegalStateException(
            LDSMobileCommonsInternalModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLDSMobileCommonsAppComponent(this);
    }

    public Builder lDSMobileCommonsInternalModule(
        LDSMobileCommonsInternalModule lDSMobileCommonsInternalModule) {
      this.lDSMobileCommonsInternalModule =
          Preconditions.checkNotNull(lDSMobileCommonsInternalModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder lDSMobileCommonsModule(LDSMobileCommonsModule lDSMobileCommonsModule) {
      // Still rejects null, even though the module instance is then thrown away.
      Preconditions.checkNotNull(lDSMobileCommonsModule);
      return this;
    }
  }
}
