/*
 * Dagger module that holds the application passed to its constructor and provides it as a
 * singleton. It also includes the empty public module.
 */
package org.valnoria.mobile.media.dagger.internal;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.valnoria.mobile.media.dagger.LDSMobileMediaModule;

@Module(includes = LDSMobileMediaModule.class)
public class LDSMobileMediaInternalModule {

    private Application application;

    public LDSMobileMediaInternalModule(Application application) {
        this.application = application;
    }

    @Singleton
    @Provides
    public Application provideApplication() {
        return application;
    }

}
