/*
 * Dagger module supplying app-wide objects: the Application, an event bus, metadata, analytics,
 * cast support, a logger and database config as @Singleton bindings, plus two unscoped system
 * services. Its includes list pulls the bindings of five other modules into any component that
 * lists AppModule. Because its constructor takes the App, Dagger cannot create the module itself,
 * so an instance must be supplied when the component is built, and provideApplication hands that
 * same App back. Several providers take the Application as a parameter and so depend on that one
 * object.
 */
package org.valnoria.media.dagger;

import android.app.Application;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import dagger.Provides;

import javax.inject.Singleton;

import org.dalrevio.android.domain.config.DatabaseConfig;
import org.valnoria.media.App;
import org.valnoria.media.BusRegistry;
import org.valnoria.media.api.ApiModule;
import org.valnoria.media.domain.AppDatabaseConfig;
import org.valnoria.mobile.LDSMobileNetworkCommonsModule;
import org.valnoria.mobile.about.AboutDeviceUtil;
import org.valnoria.mobile.analytics.LDSAnalytics;
import org.valnoria.mobile.inject.LDSMobileCommonsModule;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.log.LdsMobileLogger;
import org.valnoria.mobile.media.cast.LdsCast;
import org.valnoria.mobile.media.dagger.LDSMobileMediaModule;
import org.valnoria.mobile.metadata.MetaData;

import pocketbus.Bus;

@dagger.Module(includes = {
        AndroidModule.class,
        ApiModule.class,
        LDSMobileMediaModule.class,
        LDSMobileCommonsModule.class,
        LDSMobileNetworkCommonsModule.class})
public class AppModule {
    private final App app;

    public AppModule(App app) {
        this.app = app;
    }


    @Provides
    @Singleton
    Application provideApplication() {
        return app;
    }

    @Provides
    @Singleton
    Bus provideBus() {
        Bus bus = new Bus.Builder()
                .build();
        // The registry is attached before the bus is returned, so no injected consumer ever sees
        // the bus without it.
        bus.setRegistry(new BusRegistry());
        return bus;
    }

    @Provides
    @Singleton
    MetaData provideMetaData(Application application) {
        return new MetaData(application);
    }

    @Provides
    @Singleton
    LDSAnalytics provideLDSAnalytics(Application application, MetaData metaData) {
        LDSAnalytics analytics = new LDSAnalytics();
        analytics.setLogLevel(LDSAnalytics.LogLevel.NONE);
        // Both configuration values come from the MetaData binding by key, which is why MetaData
        // is a parameter of this method.
        analytics.configure(application, metaData.getString("LOCALYTICS_APP_KEY"), metaData.getString("GOOGLE_CLOUD_PROJECT_ID"));
        return analytics;
    }

    @Provides
    @Singleton
    LdsCast provideLdsCast(Application application) {
        // The flag is true on devices that AboutDeviceUtil does not report as TV and false on TV
        // devices.
        return new LdsCast(application, !AboutDeviceUtil.INSTANCE.isTv(application));
    }
    
    /* Logging */
    @Provides
    @Singleton
    LdsLogger provideLdsLogger() {
        return new LdsMobileLogger();
    }
    
    /* Domain */
    @Provides
    @Singleton
    DatabaseConfig provideDatabaseConfig(Application application) {
        // Anything injecting DatabaseConfig receives this AppDatabaseConfig, built once with the
        // Application.
        return new AppDatabaseConfig(application);
    }

    // Unscoped, so getSystemService is called again for each injection instead of reusing one
    // instance; the same holds for the input method service below.
    @Provides
    WindowManager provideWindowManager(Application application) {
        return (WindowManager)application.getSystemService(Context.WINDOW_SERVICE);
    }

    @Provides
    InputMethodManager provideInputMethodManager(Application application) {
        return (InputMethodManager)application.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
