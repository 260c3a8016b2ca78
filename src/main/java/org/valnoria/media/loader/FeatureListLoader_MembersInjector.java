/*
 * Fills the two injected fields of a FeatureListLoader, prefs and the feature query manager, from
 * providers. injectMembers checks for null and sets both fields. Each static helper sets one field
 * from a provider passed in and keeps no reference to it. Both fields are read only inside
 * loadInBackground, so either one can be replaced before a later load.
 */
package org.valnoria.media.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.featurequery.FeatureQueryManager;
import org.valnoria.media.prefs.Prefs;

public final class FeatureListLoader_MembersInjector implements MembersInjector<FeatureListLoader> {
  private final Provider<Prefs> prefsProvider;
  private final Provider<FeatureQueryManager> featureQueryManagerProvider;

  public FeatureListLoader_MembersInjector(
      Provider<Prefs> prefsProvider, Provider<FeatureQueryManager> featureQueryManagerProvider) {
    // These assert statements only act when assertions are enabled; otherwise a null provider
    // fails only when get is called on it.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert featureQueryManagerProvider != null;
    this.featureQueryManagerProvider = featureQueryManagerProvider;
  }

  public static MembersInjector<FeatureListLoader> create(
      Provider<Prefs> prefsProvider, Provider<FeatureQueryManager> featureQueryManagerProvider) {
    return new FeatureListLoader_MembersInjector(prefsProvider, featureQueryManagerProvider);
  }

  @Override
  public void injectMembers(FeatureListLoader instance) {
    // A null target throws NullPointerException with a message before either provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
    instance.featureQueryManager = featureQueryManagerProvider.get();
  }

  /**
   * Sets only prefs, which gives the language id for the next load.
   */
  public static void injectPrefs(FeatureListLoader instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  /**
   * Sets only the feature query manager, which answers the featured list query.
   */
  public static void injectFeatureQueryManager(
      FeatureListLoader instance, Provider<FeatureQueryManager> featureQueryManagerProvider) {
    instance.featureQueryManager = featureQueryManagerProvider.get();
  }
}
