/*
 * Supplies the platform DownloadManager to the Dagger graph by resolving the Application and
 * passing it to AppModule's provide method.
 */
package org.valnoria.mochan.inject;

import android.app.Application;
import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideDownloadManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DownloadManager get() {
    // The Application provider is asked on every call, and the module method runs once per call.
    return provideDownloadManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideDownloadManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideDownloadManagerFactory(module, applicationProvider);
  }

  public static DownloadManager provideDownloadManager(AppModule instance, Application application) {
    // A null result from the module method raises NullPointerException instead of being handed to
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadManager(application));
  }
}
