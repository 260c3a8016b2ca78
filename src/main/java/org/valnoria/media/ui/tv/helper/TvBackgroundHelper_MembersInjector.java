/*
 * Fills TvBackgroundHelper's imageQueryManager and log fields from Dagger providers. injectMembers
 * sets both after a null check. The static inject methods set one field each without checking the
 * instance.
 */
package org.valnoria.media.ui.tv.helper;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.imagequery.ImageQueryManager;
import org.valnoria.mobile.log.LdsLogger;

public final class TvBackgroundHelper_MembersInjector implements MembersInjector<TvBackgroundHelper> {
  private final Provider<ImageQueryManager> imageQueryManagerProvider;
  private final Provider<LdsLogger> logProvider;

  /**
   * The asserts reject null providers only when assertions are enabled; otherwise a null provider
   * fails at get() during injection.
   */
  public TvBackgroundHelper_MembersInjector(Provider<ImageQueryManager> imageQueryManagerProvider, Provider<LdsLogger> logProvider) {  
    assert imageQueryManagerProvider != null;
    this.imageQueryManagerProvider = imageQueryManagerProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  public static MembersInjector<TvBackgroundHelper> create(Provider<ImageQueryManager> imageQueryManagerProvider, Provider<LdsLogger> logProvider) {  
      return new TvBackgroundHelper_MembersInjector(imageQueryManagerProvider, logProvider);
  }

  @Override
  public void injectMembers(TvBackgroundHelper instance) {  
    // A null helper is rejected with a clear message before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // setItem uses both fields, so injection must finish before the first item is selected.
    instance.imageQueryManager = imageQueryManagerProvider.get();
    instance.log = logProvider.get();
  }

  public static void injectImageQueryManager(TvBackgroundHelper instance, Provider<ImageQueryManager> imageQueryManagerProvider) {
    instance.imageQueryManager = imageQueryManagerProvider.get();
  }

  public static void injectLog(TvBackgroundHelper instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();
  }

}
