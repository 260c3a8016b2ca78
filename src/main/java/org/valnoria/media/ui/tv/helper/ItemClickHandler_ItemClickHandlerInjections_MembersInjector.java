/*
 * Fills the five @Inject fields of ItemClickHandler.ItemClickHandlerInjections from Dagger
 * providers. injectMembers sets all five in one call after a null check on the holder. The static
 * inject methods each set a single field from a given provider and do not check the holder for
 * null. The providers are kept from construction and queried again on each injection, so the
 * holder receives whatever instances their scoping yields.
 */
package org.valnoria.media.ui.tv.helper;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.InternalIntents;
import org.valnoria.media.domain.catalog.itemcollectionmap.ItemCollectionMapManager;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.AsyncUtil;

public final class ItemClickHandler_ItemClickHandlerInjections_MembersInjector implements MembersInjector<ItemClickHandler.ItemClickHandlerInjections> {
  private final Provider<InternalIntents> internalIntentsProvider;
  private final Provider<ItemQueryManager> itemQueryManagerProvider;
  private final Provider<ItemCollectionMapManager> itemCollectionMapManagerProvider;
  private final Provider<LdsLogger> logProvider;
  private final Provider<AsyncUtil<Void>> voidAsyncUtilProvider;

  /**
   * The asserts reject null providers only when assertions are enabled; without them a null
   * provider surfaces as a NullPointerException at get() during injection.
   */
  public ItemClickHandler_ItemClickHandlerInjections_MembersInjector(Provider<InternalIntents> internalIntentsProvider, Provider<ItemQueryManager> itemQueryManagerProvider, Provider<ItemCollectionMapManager> itemCollectionMapManagerProvider, Provider<LdsLogger> logProvider, Provider<AsyncUtil<Void>> voidAsyncUtilProvider) {  
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
    assert itemCollectionMapManagerProvider != null;
    this.itemCollectionMapManagerProvider = itemCollectionMapManagerProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
    assert voidAsyncUtilProvider != null;
    this.voidAsyncUtilProvider = voidAsyncUtilProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ItemClickHandler.ItemClickHandlerInjections> create(Provider<InternalIntents> internalIntentsProvider, Provider<ItemQueryManager> itemQueryManagerProvider, Provider<ItemCollectionMapManager> itemCollectionMapManagerProvider, Provider<LdsLogger> logProvider, Provider<AsyncUtil<Void>> voidAsyncUtilProvider) {  
      return new ItemClickHandler_ItemClickHandlerInjections_MembersInjector(internalIntentsProvider, itemQueryManagerProvider, itemCollectionMapManagerProvider, logProvider, voidAsyncUtilProvider);
  }

  @Override
  public void injectMembers(ItemClickHandler.ItemClickHandlerInjections instance) {  
    // A null holder fails with a clear message here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // ItemClickHandler reads all five fields in onItemClick and getCollectionIdForPlayback's
    // caller, so every one must be set before the first click reaches the handler.
    instance.internalIntents = internalIntentsProvider.get();
    instance.itemQueryManager = itemQueryManagerProvider.get();
    instance.itemCollectionMapManager = itemCollectionMapManagerProvider.get();
    instance.log = logProvider.get();
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
  }

  /**
   * Sets only this one field. A null instance throws NullPointerException on the field write,
   * since there is no explicit check as in injectMembers.
   */
  public static void injectInternalIntents(ItemClickHandler.ItemClickHandlerInjections instance, Provider<InternalIntents> internalIntentsProvider) {
    instance.internalIntents = internalIntentsProvider.get();
  }

  public static void injectItemQueryManager(ItemClickHandler.ItemClickHandlerInjections instance, Provider<ItemQueryManager> itemQueryManagerProvider) {
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }

  public static void injectItemCollectionMapManager(ItemClickHandler.ItemClickHandlerInjections instance, Provider<ItemCollectionMapManager> itemCollectionMapManagerProvider) {
    instance.itemCollectionMapManager = itemCollectionMapManagerProvider.get();
  }

  public static void injectLog(ItemClickHandler.ItemClickHandlerInjections instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();
  }

  public static void injectVoidAsyncUtil(ItemClickHandler.ItemClickHandlerInjections instance, Provider<AsyncUtil<Void>> voidAsyncUtilProvider) {
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
  }

}
