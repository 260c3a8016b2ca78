/*
 * Supplies the itemQueryManager field of an ImagePagerLoader from a Provider given at
 * construction, and create is a static factory that just calls the constructor.
 */
package org.valnoria.media.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;

public final class ImagePagerLoader_MembersInjector implements MembersInjector<ImagePagerLoader> {
  private final Provider<ItemQueryManager> itemQueryManagerProvider;

  public ImagePagerLoader_MembersInjector(Provider<ItemQueryManager> itemQueryManagerProvider) {  
    // This check is enforced only when assertions are enabled.
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
  }

  public static MembersInjector<ImagePagerLoader> create(Provider<ItemQueryManager> itemQueryManagerProvider) {  
    return new ImagePagerLoader_MembersInjector(itemQueryManagerProvider);
  }

  @Override
  public void injectMembers(ImagePagerLoader instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection rather than once, so the provider's scoping decides
    // whether instances are shared.
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }
}
