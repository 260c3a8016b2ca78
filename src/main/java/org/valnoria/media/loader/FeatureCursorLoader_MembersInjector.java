/*
 * Fills the two injected fields of a FeatureCursorLoader, prefs and the feature query manager,
 * from providers. injectMembers checks for null and sets both fields. Each static helper sets one
 * field from a provider passed in. The loader reads prefs only when it loads, so replacing prefs
 * later changes the language used on the next load.
 */
package org.valnoria.media.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.featurequery.FeatureQueryManager;
import org.valnoria.media.prefs.Prefs;

public final class FeatureCursorLoader_MembersInjector
    implements MembersInjector<FeatureCursorLoader> {
  private final Provider<Prefs> prefsProvider;
  private final Provider<FeatureQueryManager> featureQueryManagerProvider;

  public FeatureCursorLoader_MembersInjector(
      Provider<Prefs> prefsProvider, Provider<FeatureQueryManager> featureQueryManagerProvider) {
    // These checks only act with assertions enabled; without them a null provider fails only when
    // get is called on it.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert featureQueryManagerProvider != null;
    this.featureQueryManagerProvider = featureQueryManagerProvider;
  }

  public static MembersInjector<FeatureCursorLoader> create(
      Provider<Prefs> prefsProvider, Provider<FeatureQueryManager> featureQueryManagerProvider) {
    return new FeatureCursorLoader_MembersInjector(prefsProvider, featureQueryManagerProvider);
  }

  @Override
  public void injectMembers(FeatureCursorLoader instance) {
    // A null target throws with an explicit message before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
    instance.featureQueryManager = featureQueryManagerProvider.get();
  }

  /**
   * Because the loader reads the language id at each load, a prefs object set here is used from
   * the next load on.
   */
  public static void injectPrefs(FeatureCursorLoader instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  /**
   * Replaces only the feature query manager, which both the media-only and the full query use.
   */
  public static void injectFeatureQueryManager(
      FeatureCursorLoader instance,
      Provider<FeatureQueryManager> featureQueryManagerProvider) {
    instance.featureQueryManager = featureQueryManagerProvider.get();
  }
}
