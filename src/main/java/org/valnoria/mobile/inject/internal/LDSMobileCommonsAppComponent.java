/*
 * Dagger component interface, built from the internal module and scoped as a singleton. It can
 * inject an Application or a DirectoryMigrationDialog and can return the Application.
 */
package org.valnoria.mobile.inject.internal;

import android.app.Application;

import dagger.Component;

import javax.inject.Singleton;

import org.valnoria.mobile.ui.dialog.DirectoryMigrationDialog;

@Component(modules = {LDSMobileCommonsInternalModule.class})
@Singleton
public interface LDSMobileCommonsAppComponent {
    void inject(Application application);

    void inject(DirectoryMigrationDialog directoryMigrationDialog);

    Application application();
}
