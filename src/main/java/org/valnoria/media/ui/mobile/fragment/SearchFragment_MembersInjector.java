/*
 * Fills SearchFragment's injected fields from six javax.inject Providers, one per field.
 * injectMembers asks each provider for a value and assigns it directly to the fragment's
 * package-visible fields, so those fields cannot be private. The static inject methods set one
 * field each from a given provider, for use outside a full injectMembers pass. SearchFragment
 * calls the injector in onCreate, and it must do so before any of these fields is used.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.udata.searchhistory.SearchHistoryManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.TypeUtil;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

/**
 * Whether each get() returns a new or a shared instance depends on the binding scope behind each
 * Provider.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<AsyncUtil<Void>> voidAsyncUtilProvider;
  private final Provider<SearchHistoryManager> searchHistoryManagerProvider;
  private final Provider<LdsLogger> logProvider;
  private final Provider<Bus> busProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<TypeUtil> typeUtilProvider;

  public SearchFragment_MembersInjector(
      Provider<AsyncUtil<Void>> voidAsyncUtilProvider,
      Provider<SearchHistoryManager> searchHistoryManagerProvider,
      Provider<LdsLogger> logProvider,
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<TypeUtil> typeUtilProvider) {  
    // These null checks only run when Java assertions are enabled; otherwise a null provider fails
    // later, at get() time.
    assert voidAsyncUtilProvider != null;
    this.voidAsyncUtilProvider = voidAsyncUtilProvider;  
    assert searchHistoryManagerProvider != null;
    this.searchHistoryManagerProvider = searchHistoryManagerProvider;  
    assert logProvider != null;
    this.logProvider = logProvider;  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;  
    assert typeUtilProvider != null;
    this.typeUtilProvider = typeUtilProvider;
  }

  /**
   * Static factory that only forwards the six providers to the constructor, in the same order.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<AsyncUtil<Void>> voidAsyncUtilProvider,
      Provider<SearchHistoryManager> searchHistoryManagerProvider,
      Provider<LdsLogger> logProvider,
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<TypeUtil> typeUtilProvider) {  
      return new SearchFragment_MembersInjector(
      voidAsyncUtilProvider, searchHistoryManagerProvider, logProvider, busProvider, prefsProvider, typeUtilProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {  
    // A null fragment fails at once with a NullPointerException instead of partway through
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call gets a value from every provider, so injecting twice may replace the fields with
    // different instances.
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();  
    instance.searchHistoryManager = searchHistoryManagerProvider.get();  
    instance.log = logProvider.get();  
    instance.bus = busProvider.get();  
    instance.prefs = prefsProvider.get();  
    instance.typeUtil = typeUtilProvider.get();
  }

  /**
   * Sets only voidAsyncUtil; the other fields keep their current values.
   */
  public static void injectVoidAsyncUtil(SearchFragment instance, Provider<AsyncUtil<Void>> voidAsyncUtilProvider) {
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
  }

  public static void injectSearchHistoryManager(SearchFragment instance, Provider<SearchHistoryManager> searchHistoryManagerProvider) {
    instance.searchHistoryManager = searchHistoryManagerProvider.get();
  }

  public static void injectLog(SearchFragment instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();
  }

  public static void injectBus(SearchFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectPrefs(SearchFragment instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectTypeUtil(SearchFragment instance, Provider<TypeUtil> typeUtilProvider) {
    instance.typeUtil = typeUtilProvider.get();
  }
}
