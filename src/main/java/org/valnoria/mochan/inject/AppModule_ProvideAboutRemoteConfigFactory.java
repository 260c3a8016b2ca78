/*
 * Builds an AboutRemoteConfig for the Dagger graph by taking the Application from its provider and
 * calling AppModule's provide method.
 */
package org.valnoria.mochan.inject;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.about.remoteconfig.about.AboutRemoteConfig;

public final class AppModule_ProvideAboutRemoteConfigFactory implements Factory<AboutRemoteConfig> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAboutRemoteConfigFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AboutRemoteConfig get() {
    // The Application is fetched from its provider on every call, before delegating.
    return provideAboutRemoteConfig(module, applicationProvider.get());
  }

  public static AppModule_ProvideAboutRemoteConfigFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAboutRemoteConfigFactory(module, applicationProvider);
  }

  public static AboutRemoteConfig provideAboutRemoteConfig(AppModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAboutRemoteConfig(application));
  }
}
