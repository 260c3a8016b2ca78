/*
 * Holds one shared app component for the process. init must run before get, because get returns
 * null until then.
 */
package org.valnoria.mobile.inject.internal;

import android.app.Application;

public final class LDSMobileCommonsInjector {
    private static LDSMobileCommonsAppComponent appComponent;

    private LDSMobileCommonsInjector() {
        // private ctor for utility class
    }

    public static void init(Application application) {
        // Only the first call builds the component; later calls ignore the application they are
        // given.
        if (appComponent == null) {
            appComponent = DaggerLDSMobileCommonsAppComponent.builder()
                .lDSMobileCommonsInternalModule(new LDSMobileCommonsInternalModule(application))
                .build();
        }
    }

    public static LDSMobileCommonsAppComponent get() {
        return appComponent;
    }

}
