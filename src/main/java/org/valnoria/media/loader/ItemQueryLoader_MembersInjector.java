/*
 * Sets the itemQueryManager field of an ItemQueryLoader from a stored Provider. This happens
 * either through injectMembers, which first rejects a null loader, or through the static
 * injectItemQueryManager, which does no null check.
 */
package org.valnoria.media.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;

public final class ItemQueryLoader_MembersInjector implements MembersInjector<ItemQueryLoader> {
  private final Provider<ItemQueryManager> itemQueryManagerProvider;

  public ItemQueryLoader_MembersInjector(Provider<ItemQueryManager> itemQueryManagerProvider) {  
    // The non-null check is enforced only when assertions are enabled.
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
  }

  public static MembersInjector<ItemQueryLoader> create(Provider<ItemQueryManager> itemQueryManagerProvider) {  
    return new ItemQueryLoader_MembersInjector(itemQueryManagerProvider);
  }

  @Override
  public void injectMembers(ItemQueryLoader instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked for a value on each call, not once at construction.
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }

  public static void injectItemQueryManager(ItemQueryLoader instance, Provider<ItemQueryManager> itemQueryManagerProvider) {  
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }
}
