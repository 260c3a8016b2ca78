/*
 * Populates a RootPagerLoader's prefs and rootQueryManager fields from two Providers held since
 * construction. injectMembers sets both, prefs first, after a null check on the loader. The static
 * injectPrefs and injectRootQueryManager set one field each, without that check.
 */
package org.valnoria.media.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.rootquery.RootQueryManager;
import org.valnoria.media.prefs.Prefs;

public final class RootPagerLoader_MembersInjector implements MembersInjector<RootPagerLoader> {
  private final Provider<Prefs> prefsProvider;
  private final Provider<RootQueryManager> rootQueryManagerProvider;

  public RootPagerLoader_MembersInjector(Provider<Prefs> prefsProvider, Provider<RootQueryManager> rootQueryManagerProvider) {  
    // This check is active only when assertions are enabled.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert rootQueryManagerProvider != null;
    this.rootQueryManagerProvider = rootQueryManagerProvider;
  }

  public static MembersInjector<RootPagerLoader> create(Provider<Prefs> prefsProvider, Provider<RootQueryManager> rootQueryManagerProvider) {  
    return new RootPagerLoader_MembersInjector(prefsProvider, rootQueryManagerProvider);
  }

  @Override
  public void injectMembers(RootPagerLoader instance) {  
    // The check stops injection before any provider is called, so a null loader triggers no
    // provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
    instance.rootQueryManager = rootQueryManagerProvider.get();
  }

  /**
   * get() is called on each use here, not cached.
   */
  public static void injectPrefs(RootPagerLoader instance, Provider<Prefs> prefsProvider) {  
    instance.prefs = prefsProvider.get();
  }

  public static void injectRootQueryManager(RootPagerLoader instance, Provider<RootQueryManager> rootQueryManagerProvider) {  
    instance.rootQueryManager = rootQueryManagerProvider.get();
  }
}
