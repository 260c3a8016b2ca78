/*
 * Process-wide holder for the component. init builds it once from the given application and
 * ignores later calls, so get returns null until init has run.
 */
package org.valnoria.mobile.media.dagger.internal;

import android.app.Application;

public final class LDSMobileMediaInjector {
    
    private LDSMobileMediaInjector() {
        
    }
    
    private static LDSMobileMediaAppComponent appComponent;
    
    public static void init(Application application) {
        if (appComponent == null) {
            appComponent = DaggerLDSMobileMediaAppComponent.builder()
                .lDSMobileMediaInternalModule(new LDSMobileMediaInternalModule(application))
                .build();
        }
    }

    public static LDSMobileMediaAppComponent get() {
        return appComponent;
    }
}
