/*
 * Supplies the NotificationManager to the Dagger graph by resolving the Application and passing it
 * to AppModule's provide method.
 */
package org.valnoria.mochan.inject;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideNotificationManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManager get() {
    // Asks the Application provider on each call and delegates to the static method, which can
    // also be used without a factory.
    return provideNotificationManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideNotificationManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideNotificationManagerFactory(module, applicationProvider);
  }

  public static NotificationManager provideNotificationManager(AppModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(application));
  }
}
