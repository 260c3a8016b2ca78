/*
 * Populates a MediaCursorLoader's prefs, itemQueryManager and log fields from three Providers.
 * injectMembers sets all three after rejecting a null loader. The static inject methods set one
 * field each without that check.
 */
package org.valnoria.media.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.mobile.log.LdsLogger;

public final class MediaCursorLoader_MembersInjector implements MembersInjector<MediaCursorLoader> {
  private final Provider<Prefs> prefsProvider;
  private final Provider<ItemQueryManager> itemQueryManagerProvider;
  private final Provider<LdsLogger> logProvider;

  public MediaCursorLoader_MembersInjector(Provider<Prefs> prefsProvider, Provider<ItemQueryManager> itemQueryManagerProvider, Provider<LdsLogger> logProvider) {  
    // Each assertion guards one provider and is active only when assertions are enabled, and the
    // providers are then kept in final fields for later injections.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  public static MembersInjector<MediaCursorLoader> create(Provider<Prefs> prefsProvider, Provider<ItemQueryManager> itemQueryManagerProvider, Provider<LdsLogger> logProvider) {  
    return new MediaCursorLoader_MembersInjector(prefsProvider, itemQueryManagerProvider, logProvider);
  }

  @Override
  public void injectMembers(MediaCursorLoader instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() happens at injection time, so a loader injected twice can receive different
    // instances if the provider hands out new ones.
    instance.prefs = prefsProvider.get();
    instance.itemQueryManager = itemQueryManagerProvider.get();
    instance.log = logProvider.get();
  }

  /**
   * These static setters replace a single dependency on an existing loader without touching the
   * other fields.
   */
  public static void injectPrefs(MediaCursorLoader instance, Provider<Prefs> prefsProvider) {  
    instance.prefs = prefsProvider.get();
  }

  public static void injectItemQueryManager(MediaCursorLoader instance, Provider<ItemQueryManager> itemQueryManagerProvider) {  
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }

  public static void injectLog(MediaCursorLoader instance, Provider<LdsLogger> logProvider) {  
    instance.log = logProvider.get();
  }
}
