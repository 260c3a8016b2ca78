/*
 * Wires a PlayListLoader's four injectable fields, preferences, logger, playlist mapping manager
 * and item query manager, from Providers stored at construction. The constructor and create take
 * the providers in that order, which differs from the field order in the loader itself, so
 * arguments must be passed positionally as listed here. injectMembers applies all four after a
 * null check on the loader. Each static inject method sets just one field and performs no such
 * check.
 */
package org.valnoria.media.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMapManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.mobile.log.LdsLogger;

public final class PlayListLoader_MembersInjector implements MembersInjector<PlayListLoader> {
  private final Provider<Prefs> prefsProvider;
  private final Provider<LdsLogger> logProvider;
  private final Provider<PlayListItemMapManager> playListItemMapManagerProvider;
  private final Provider<ItemQueryManager> itemQueryManagerProvider;

  public PlayListLoader_MembersInjector(Provider<Prefs> prefsProvider, Provider<LdsLogger> logProvider, Provider<PlayListItemMapManager> playListItemMapManagerProvider, Provider<ItemQueryManager> itemQueryManagerProvider) {  
    // These assertions reject null providers only when assertions are enabled at run time.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
    assert playListItemMapManagerProvider != null;
    this.playListItemMapManagerProvider = playListItemMapManagerProvider;
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
  }

  public static MembersInjector<PlayListLoader> create(Provider<Prefs> prefsProvider, Provider<LdsLogger> logProvider, Provider<PlayListItemMapManager> playListItemMapManagerProvider, Provider<ItemQueryManager> itemQueryManagerProvider) {  
    return new PlayListLoader_MembersInjector(prefsProvider, logProvider, playListItemMapManagerProvider, itemQueryManagerProvider);
  }

  @Override
  public void injectMembers(PlayListLoader instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in the provider order above. Each assignment calls get() anew, so
    // instance sharing depends on each provider.
    instance.prefs = prefsProvider.get();
    instance.log = logProvider.get();
    instance.playListItemMapManager = playListItemMapManagerProvider.get();
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }

  /**
   * The static setters take the provider rather than the value and call get() immediately.
   */
  public static void injectPrefs(PlayListLoader instance, Provider<Prefs> prefsProvider) {  
    instance.prefs = prefsProvider.get();
  }

  public static void injectLog(PlayListLoader instance, Provider<LdsLogger> logProvider) {  
    instance.log = logProvider.get();
  }

  public static void injectPlayListItemMapManager(PlayListLoader instance, Provider<PlayListItemMapManager> playListItemMapManagerProvider) {  
    instance.playListItemMapManager = playListItemMapManagerProvider.get();
  }

  public static void injectItemQueryManager(PlayListLoader instance, Provider<ItemQueryManager> itemQueryManagerProvider) {  
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }
}
