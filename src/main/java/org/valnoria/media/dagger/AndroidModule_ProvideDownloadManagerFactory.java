/*
 * Wraps AndroidModule.provideDownloadManager as a Factory: get() takes the Application from its
 * provider, passes it to the module and rejects a null service, so a missing download service
 * fails at injection rather than later.
 */
package org.valnoria.media.dagger;

import android.app.Application;
import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the DownloadManager from the module method; not scoped, so every get() asks the module again.
 */
public final class AndroidModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final AndroidModule module;

  private final Provider<Application> applicationProvider;

  public AndroidModule_ProvideDownloadManagerFactory(
      AndroidModule module, Provider<Application> applicationProvider) {
    // assert checks only when the runtime has assertions enabled; otherwise a null argument is
    // stored and fails at the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DownloadManager get() {
    return Preconditions.checkNotNull(
        module.provideDownloadManager(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadManager> create(
      AndroidModule module, Provider<Application> applicationProvider) {
    return new AndroidModule_ProvideDownloadManagerFactory(module, applicationProvider);
  }

  /** Proxies {@link AndroidModule#provideDownloadManager(Application)}. */
  public static DownloadManager proxyProvideDownloadManager(
      AndroidModule instance, Application application) {
    // Unlike get(), this static path passes the module's result through without a null check.
    return instance.provideDownloadManager(application);
  }
}
