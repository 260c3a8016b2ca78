/*
 * Dagger module that makes the Application passed to its constructor available and derives system
 * objects from it: the asset manager, window manager and input method manager. It also binds the
 * LdsLogger interface to LdsMobileLogger as a singleton. Including LDSMobileCommonsModule adds its
 * AsyncUtil bindings to any component that uses this module.
 */
package org.valnoria.mobile.inject.internal;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import dagger.Provides;

import javax.inject.Singleton;

import org.valnoria.mobile.inject.LDSMobileCommonsModule;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.log.LdsMobileLogger;

@dagger.Module(includes = {LDSMobileCommonsModule.class})
public class LDSMobileCommonsInternalModule {
    private Application application;

    public LDSMobileCommonsInternalModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return application;
    }

    // Any request for LdsLogger receives the injected LdsMobileLogger, and @Singleton keeps that
    // instance for the life of the component.
    @Provides
    @Singleton
    LdsLogger provideLdsLogger(LdsMobileLogger log) {
        return log;
    }

    // These three methods have no scope, so the Application is asked again each time one of them
    // is injected.
    @Provides
    AssetManager provideAssetManager(Application application) {
        return application.getAssets();
    }

    @Provides
    WindowManager provideWindowManager(Application application) {
        // getSystemService returns Object, so the cast is needed to match the declared type.
        return (WindowManager)application.getSystemService(Context.WINDOW_SERVICE);
    }

    @Provides
    InputMethodManager provideInputMethodManager(Application application) {
        return (InputMethodManager)application.getSystemService(Context.INPUT_METHOD_SERVICE);
    }


}
