/*
 * Holds one process-wide AppComponent; get returns null until init has built it from the given
 * AppModule.
 */
package org.valnoria.media.dagger;

public class Injector {

    private static AppComponent appComponent;

    private Injector() {
    }

    public static void init(AppModule appModule) {
        appComponent = DaggerAppComponent.builder()
                .appModule(appModule)
                .build();
    }

    public static AppComponent get() {
        return appComponent;
    }

}
