/*
 * Supplies a SettingsFragment's six dependencies. The providers are kept at construction, and
 * injectMembers writes them into the fragment's package-visible fields. Five fields get one value
 * drawn at injection time; the history-task field instead receives its provider, so the fragment
 * can draw a task for each click. The constructor, create and injectMembers must change together
 * with the fragment's @Inject fields.
 */
package org.valnoria.media.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.InternalIntents;
import org.valnoria.media.domain.catalog.language.LanguageManager;
import org.valnoria.media.domain.udata.searchhistory.SearchHistoryManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.task.ClearHistoryTask;
import org.valnoria.mobile.util.AsyncUtil;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<LanguageManager> languageManagerProvider;
  private final Provider<InternalIntents> internalIntentsProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<AsyncUtil<Void>> voidAsyncUtilProvider;
  private final Provider<SearchHistoryManager> searchHistoryManagerProvider;
  private final Provider<ClearHistoryTask> clearHistoryTaskProvider;

  public SettingsFragment_MembersInjector(
      Provider<LanguageManager> languageManagerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<Prefs> prefsProvider,
      Provider<AsyncUtil<Void>> voidAsyncUtilProvider,
      Provider<SearchHistoryManager> searchHistoryManagerProvider,
      Provider<ClearHistoryTask> clearHistoryTaskProvider) {
    // These checks run only when Java assertions are enabled.
    assert languageManagerProvider != null;
    this.languageManagerProvider = languageManagerProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert voidAsyncUtilProvider != null;
    this.voidAsyncUtilProvider = voidAsyncUtilProvider;
    assert searchHistoryManagerProvider != null;
    this.searchHistoryManagerProvider = searchHistoryManagerProvider;
    assert clearHistoryTaskProvider != null;
    this.clearHistoryTaskProvider = clearHistoryTaskProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<LanguageManager> languageManagerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<Prefs> prefsProvider,
      Provider<AsyncUtil<Void>> voidAsyncUtilProvider,
      Provider<SearchHistoryManager> searchHistoryManagerProvider,
      Provider<ClearHistoryTask> clearHistoryTaskProvider) {
    // Same as the constructor; the six providers keep their order.
    return new SettingsFragment_MembersInjector(
        languageManagerProvider,
        internalIntentsProvider,
        prefsProvider,
        voidAsyncUtilProvider,
        searchHistoryManagerProvider,
        clearHistoryTaskProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null fragment is refused before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Drawn once per injection: the fragment keeps these values for its whole life, even if the
    // bindings would give fresh ones on a later call.
    instance.languageManager = languageManagerProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
    instance.prefs = prefsProvider.get();
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
    instance.searchHistoryManager = searchHistoryManagerProvider.get();
    // The provider itself, not a value: the fragment calls get on each click because an AsyncTask
    // runs only once.
    instance.clearHistoryTaskProvider = clearHistoryTaskProvider;
  }
}
