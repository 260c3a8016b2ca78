/*
 * Creates a SearchSuggestionManager with its no-argument constructor on every get() call. It then
 * runs the members injector to set the item and history manager fields before handing the instance
 * back.
 */
package org.valnoria.media.domain;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchSuggestionManager_Factory implements Factory<SearchSuggestionManager> {
  private final MembersInjector<SearchSuggestionManager> searchSuggestionManagerMembersInjector;

  public SearchSuggestionManager_Factory(MembersInjector<SearchSuggestionManager> searchSuggestionManagerMembersInjector) {  
    // The assert rejects a null injector only when Java assertions are enabled.
    assert searchSuggestionManagerMembersInjector != null;
    this.searchSuggestionManagerMembersInjector = searchSuggestionManagerMembersInjector;
  }

  @Override
  public SearchSuggestionManager get() {  
    return MembersInjectors.injectMembers(searchSuggestionManagerMembersInjector, new SearchSuggestionManager());
  }

  public static Factory<SearchSuggestionManager> create(MembersInjector<SearchSuggestionManager> searchSuggestionManagerMembersInjector) {  
    return new SearchSuggestionManager_Factory(searchSuggestionManagerMembersInjector);
  }
}
