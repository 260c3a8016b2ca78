/*
 * Fills the two injected fields of an EventCursorLoader, prefs and the item query manager, from
 * providers. injectMembers checks for null and sets both fields. Each static helper sets one field
 * from a provider passed in. The loader reads prefs in its constructor right after injection, so
 * prefs must be set by then.
 */
package org.valnoria.media.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.prefs.Prefs;

public final class EventCursorLoader_MembersInjector implements MembersInjector<EventCursorLoader> {
  private final Provider<Prefs> prefsProvider;
  private final Provider<ItemQueryManager> itemQueryManagerProvider;

  public EventCursorLoader_MembersInjector(
      Provider<Prefs> prefsProvider, Provider<ItemQueryManager> itemQueryManagerProvider) {
    // These assert statements only act when assertions are enabled; otherwise a null provider
    // would fail only when get is called on it.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
  }

  public static MembersInjector<EventCursorLoader> create(
      Provider<Prefs> prefsProvider, Provider<ItemQueryManager> itemQueryManagerProvider) {
    return new EventCursorLoader_MembersInjector(prefsProvider, itemQueryManagerProvider);
  }

  @Override
  public void injectMembers(EventCursorLoader instance) {
    // A null target gets an explicit NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }

  /**
   * Setting prefs after construction does not change languageId, which the loader already copied
   * in its constructor.
   */
  public static void injectPrefs(EventCursorLoader instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  /**
   * Replaces only the item query manager that loadInBackground uses for its events query.
   */
  public static void injectItemQueryManager(
      EventCursorLoader instance, Provider<ItemQueryManager> itemQueryManagerProvider) {
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }
}
