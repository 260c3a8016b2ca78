/*
 * Dagger factory for the LDSAnalytics binding, feeding two providers into
 * AppModule.provideLDSAnalytics: each get() resolves the Application and then the MetaData and
 * passes both to the module, which builds and configures a new analytics object. The factory keeps
 * nothing between calls, so calling get() twice configures two separate objects. The static proxy
 * calls the module method without the null check.
 */
package org.valnoria.media.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.analytics.LDSAnalytics;
import org.valnoria.mobile.metadata.MetaData;

public final class AppModule_ProvideLDSAnalyticsFactory implements Factory<LDSAnalytics> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<MetaData> metaDataProvider;

  public AppModule_ProvideLDSAnalyticsFactory(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<MetaData> metaDataProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    // These asserts run only with assertions enabled, so a null provider otherwise goes unnoticed
    // until get() dereferences it.
    assert metaDataProvider != null;
    this.metaDataProvider = metaDataProvider;
  }

  @Override
  public LDSAnalytics get() {
    // A null from the module surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLDSAnalytics(applicationProvider.get(), metaDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LDSAnalytics> create(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<MetaData> metaDataProvider) {
    return new AppModule_ProvideLDSAnalyticsFactory(
        module, applicationProvider, metaDataProvider);
  }

  /** Proxies {@link AppModule#provideLDSAnalytics(Application, MetaData)}. */
  public static LDSAnalytics proxyProvideLDSAnalytics(
      AppModule instance, Application application, MetaData metaData) {
    return instance.provideLDSAnalytics(application, metaData);
  }
}
