/*
 * Builds AppJobCreator instances from two providers. The CatalogUpdateJob provider is passed
 * through as is, so the creator can ask it for jobs later; the logger provider is resolved once
 * for each get call.
 */
package org.valnoria.media.job;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.log.LdsLogger;

public final class AppJobCreator_Factory implements Factory<AppJobCreator> {
  private final Provider<CatalogUpdateJob> catalogUpdateJobProvider;
  private final Provider<LdsLogger> logProvider;

  public AppJobCreator_Factory(
      Provider<CatalogUpdateJob> catalogUpdateJobProvider, Provider<LdsLogger> logProvider) {
    // These assert statements only run when the JVM has assertions enabled; otherwise no null
    // check happens here.
    assert catalogUpdateJobProvider != null;
    this.catalogUpdateJobProvider = catalogUpdateJobProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  @Override
  public AppJobCreator get() {
    return new AppJobCreator(catalogUpdateJobProvider, logProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<AppJobCreator> create(
      Provider<CatalogUpdateJob> catalogUpdateJobProvider, Provider<LdsLogger> logProvider) {
    return new AppJobCreator_Factory(catalogUpdateJobProvider, logProvider);
  }
}
