/*
 * Supplies FeedbackRemoteConfigSync to the Dagger graph by resolving the Application from its
 * provider and passing it to AppModule's provide method.
 */
package org.valnoria.mochan.inject;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfigSync;

public final class AppModule_ProvideFeedbackRemoteConfigSyncFactory implements Factory<FeedbackRemoteConfigSync> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideFeedbackRemoteConfigSyncFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedbackRemoteConfigSync get() {
    // Each call fetches the Application and runs the module method again; any sharing of the
    // result comes from the binding's scope.
    return provideFeedbackRemoteConfigSync(module, applicationProvider.get());
  }

  public static AppModule_ProvideFeedbackRemoteConfigSyncFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideFeedbackRemoteConfigSyncFactory(module, applicationProvider);
  }

  public static FeedbackRemoteConfigSync provideFeedbackRemoteConfigSync(AppModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing instance fails at the point of provision.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackRemoteConfigSync(application));
  }
}
