/*
 * Fills the three injected fields of a SearchLoader from providers. injectMembers sets them all at
 * once, and the static inject methods set one field each. Each value assigned comes from one get
 * call on its provider, so how shared an instance is depends on how that provider was bound.
 */
package org.valnoria.media.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.mobile.log.LdsLogger;

public final class SearchLoader_MembersInjector implements MembersInjector<SearchLoader> {
  private final Provider<ItemQueryManager> itemQueryManagerProvider;
  private final Provider<LdsLogger> logProvider;
  private final Provider<Prefs> prefsProvider;
  
  public SearchLoader_MembersInjector(Provider<ItemQueryManager> itemQueryManagerProvider, Provider<LdsLogger> logProvider, Provider<Prefs> prefsProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }
  
  public static MembersInjector<SearchLoader> create(Provider<ItemQueryManager> itemQueryManagerProvider, Provider<LdsLogger> logProvider, Provider<Prefs> prefsProvider) {  
      return new SearchLoader_MembersInjector(itemQueryManagerProvider, logProvider, prefsProvider);
  }

  @Override
  public void injectMembers(SearchLoader instance) {
    // A null target throws NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.itemQueryManager = itemQueryManagerProvider.get();
    instance.log = logProvider.get();
    instance.prefs = prefsProvider.get();
  }

  /**
   * The static helpers set one field each and, unlike injectMembers, do not check the instance for
   * null first.
   */
  public static void injectItemQueryManager(SearchLoader instance, Provider<ItemQueryManager> itemQueryManagerProvider) {
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }

  public static void injectLog(SearchLoader instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();
  }

  public static void injectPrefs(SearchLoader instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }
}
