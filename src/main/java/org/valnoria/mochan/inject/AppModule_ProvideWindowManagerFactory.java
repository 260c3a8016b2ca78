/*
 * Supplies the WindowManager to the Dagger graph by resolving the Application and passing it to
 * AppModule's provide method.
 */
package org.valnoria.mochan.inject;

import android.app.Application;
import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWindowManagerFactory implements Factory<WindowManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideWindowManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WindowManager get() {
    // The Application is resolved on every call; any reuse of the result depends on the binding's
    // scope.
    return provideWindowManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideWindowManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideWindowManagerFactory(module, applicationProvider);
  }

  public static WindowManager provideWindowManager(AppModule instance, Application application) {
    // A null from the module method raises NullPointerException instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideWindowManager(application));
  }
}
