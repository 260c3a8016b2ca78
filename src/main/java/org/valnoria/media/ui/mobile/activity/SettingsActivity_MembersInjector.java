/*
 * Keeps three providers given once through the constructor or create, and on each injectMembers
 * call writes their current values into a SettingsActivity's prefs, internalIntents and typeUtil
 * fields.
 */
package org.valnoria.media.ui.mobile.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.InternalIntents;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.TypeUtil;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<Prefs> prefsProvider;
  private final Provider<InternalIntents> internalIntentsProvider;
  private final Provider<TypeUtil> typeUtilProvider;

  public SettingsActivity_MembersInjector(
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<TypeUtil> typeUtilProvider) {
    // Checked only when Java assertions are enabled.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert typeUtilProvider != null;
    this.typeUtilProvider = typeUtilProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<TypeUtil> typeUtilProvider) {
    return new SettingsActivity_MembersInjector(
        prefsProvider,
        internalIntentsProvider,
        typeUtilProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // A null activity is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called in this order. A provider that throws leaves the later fields unset.
    instance.prefs = prefsProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
    instance.typeUtil = typeUtilProvider.get();
  }
}
