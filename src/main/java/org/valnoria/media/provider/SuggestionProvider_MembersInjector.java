/*
 * Fills the two package-private @Inject fields of SuggestionProvider from the providers it was
 * created with; it lives in the provider's package because it writes those fields directly.
 * SuggestionProvider's query runs injection on its first call, when its manager field is still
 * null.
 */
package org.valnoria.media.provider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.SearchSuggestionManager;
import org.valnoria.media.prefs.Prefs;

/**
 * Used by AppComponent.inject(SuggestionProvider): the provider injects itself when created.
 */
public final class SuggestionProvider_MembersInjector implements MembersInjector<SuggestionProvider> {
  private final Provider<SearchSuggestionManager> searchSuggestionManagerProvider;

  private final Provider<Prefs> prefsProvider;

  public SuggestionProvider_MembersInjector(Provider<SearchSuggestionManager> searchSuggestionManagerProvider, Provider<Prefs> prefsProvider) {
    assert searchSuggestionManagerProvider != null;
    this.searchSuggestionManagerProvider = searchSuggestionManagerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SuggestionProvider> create(Provider<SearchSuggestionManager> searchSuggestionManagerProvider, Provider<Prefs> prefsProvider) {
    return new SuggestionProvider_MembersInjector(searchSuggestionManagerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(SuggestionProvider instance) {
    // A null target is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() runs on every injection, so an unscoped binding hands each injected
    // provider its own instance.
    instance.searchSuggestionManager = searchSuggestionManagerProvider.get();
    instance.prefs = prefsProvider.get();
  }

  /**
   * Field-at-a-time setters; unlike injectMembers they do not check the instance for null first.
   */
  public static void injectSearchSuggestionManager(SuggestionProvider instance, Provider<SearchSuggestionManager> searchSuggestionManagerProvider) {
    instance.searchSuggestionManager = searchSuggestionManagerProvider.get();
  }

  public static void injectPrefs(SuggestionProvider instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }
}
