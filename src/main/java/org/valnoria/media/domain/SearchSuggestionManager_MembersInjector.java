/*
 * Sets the searchHistoryManager and itemManager fields of a SearchSuggestionManager from two
 * providers. injectMembers fills both fields after a null check; the factory calls it after
 * construction. The two static methods each set one field from a provider supplied by the caller.
 */
package org.valnoria.media.domain;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.item.ItemManager;
import org.valnoria.media.domain.udata.searchhistory.SearchHistoryManager;

public final class SearchSuggestionManager_MembersInjector implements MembersInjector<SearchSuggestionManager> {
  private final Provider<SearchHistoryManager> searchHistoryManagerProvider;
  private final Provider<ItemManager> itemManagerProvider;

  public SearchSuggestionManager_MembersInjector(Provider<SearchHistoryManager> searchHistoryManagerProvider, Provider<ItemManager> itemManagerProvider) {  
    assert searchHistoryManagerProvider != null;
    this.searchHistoryManagerProvider = searchHistoryManagerProvider;
    assert itemManagerProvider != null;
    this.itemManagerProvider = itemManagerProvider;
  }

  public static MembersInjector<SearchSuggestionManager> create(Provider<SearchHistoryManager> searchHistoryManagerProvider, Provider<ItemManager> itemManagerProvider) {  
    return new SearchSuggestionManager_MembersInjector(searchHistoryManagerProvider, itemManagerProvider);
  }

  @Override
  public void injectMembers(SearchSuggestionManager instance) {  
    // Fails with a clear message instead of a bare NullPointerException on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be set before getSuggestions runs. It dereferences searchHistoryManager on
    // every call and itemManager on every non-blank query.
    instance.searchHistoryManager = searchHistoryManagerProvider.get();
    instance.itemManager = itemManagerProvider.get();
  }

  /**
   * This skips the null check of injectMembers, so a null instance throws on the assignment.
   */
  public static void injectSearchHistoryManager(SearchSuggestionManager instance, Provider<SearchHistoryManager> searchHistoryManagerProvider) {
    instance.searchHistoryManager = searchHistoryManagerProvider.get();  
  }

  public static void injectItemManager(SearchSuggestionManager instance, Provider<ItemManager> itemManagerProvider) {
    instance.itemManager = itemManagerProvider.get();  
  }
}
