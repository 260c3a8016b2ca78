/*
 * Assigns the item query manager and prefs of a TvSearchLoader from their providers. injectMembers
 * sets both fields, while each static helper sets a single field.
 */
package org.valnoria.media.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.prefs.Prefs;

public final class TvSearchLoader_MembersInjector implements MembersInjector<TvSearchLoader> {
  private final Provider<ItemQueryManager> itemQueryManagerProvider;
  private final Provider<Prefs> prefsProvider;
  
  public TvSearchLoader_MembersInjector(Provider<ItemQueryManager> itemQueryManagerProvider, Provider<Prefs> prefsProvider) {  
    // Assertions guard against null providers only when they are enabled at runtime.
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }
  
  public static MembersInjector<TvSearchLoader> create(Provider<ItemQueryManager> itemQueryManagerProvider, Provider<Prefs> prefsProvider) {  
      return new TvSearchLoader_MembersInjector(itemQueryManagerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(TvSearchLoader instance) {
    // A null instance is rejected with NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.itemQueryManager = itemQueryManagerProvider.get();
    instance.prefs = prefsProvider.get();
  }

  /**
   * Each helper pulls a value with a single get call and assigns it directly to the field.
   */
  public static void injectItemQueryManager(TvSearchLoader instance, Provider<ItemQueryManager> itemQueryManagerProvider) {
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }

  public static void injectPrefs(TvSearchLoader instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }
}
