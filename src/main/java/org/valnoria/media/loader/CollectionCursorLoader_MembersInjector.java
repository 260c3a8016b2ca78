/*
 * Fills the three injected fields of a CollectionCursorLoader from providers. injectMembers checks
 * for null and then sets all three in one pass. Each static inject method sets a single field from
 * a provider passed in and keeps no reference to that provider. The loader reads prefs in its own
 * constructor right after injection, so this must finish before that read.
 */
package org.valnoria.media.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.collectionquery.CollectionQueryManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.mobile.log.LdsLogger;

public final class CollectionCursorLoader_MembersInjector
    implements MembersInjector<CollectionCursorLoader> {
  private final Provider<LdsLogger> logProvider;
  private final Provider<CollectionQueryManager> collectionQueryManagerProvider;
  private final Provider<Prefs> prefsProvider;

  public CollectionCursorLoader_MembersInjector(
      Provider<LdsLogger> logProvider,
      Provider<CollectionQueryManager> collectionQueryManagerProvider,
      Provider<Prefs> prefsProvider) {
    // These assert statements only act when assertions are enabled; otherwise a null provider
    // would only show up later, when get is called on it.
    assert logProvider != null;
    this.logProvider = logProvider;
    assert collectionQueryManagerProvider != null;
    this.collectionQueryManagerProvider = collectionQueryManagerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<CollectionCursorLoader> create(
      Provider<LdsLogger> logProvider,
      Provider<CollectionQueryManager> collectionQueryManagerProvider,
      Provider<Prefs> prefsProvider) {
    return new CollectionCursorLoader_MembersInjector(
        logProvider, collectionQueryManagerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(CollectionCursorLoader instance) {
    // A null target fails here with an explicit message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives whatever its provider returns at this moment; the injector itself keeps
    // no instances.
    instance.log = logProvider.get();
    instance.collectionQueryManager = collectionQueryManagerProvider.get();
    instance.prefs = prefsProvider.get();
  }

  /**
   * The static helpers set one field each and do no null check on instance or provider.
   */
  public static void injectLog(CollectionCursorLoader instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();
  }

  public static void injectCollectionQueryManager(
      CollectionCursorLoader instance,
      Provider<CollectionQueryManager> collectionQueryManagerProvider) {
    // Lets one field be set on its own, without touching log or prefs.
    instance.collectionQueryManager = collectionQueryManagerProvider.get();
  }

  /**
   * Replaces only prefs; the loader's languageId has already been read from prefs in its
   * constructor, so setting it later does not change that value.
   */
  public static void injectPrefs(CollectionCursorLoader instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }
}
