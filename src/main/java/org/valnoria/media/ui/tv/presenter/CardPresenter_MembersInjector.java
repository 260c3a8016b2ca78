/*
 * Fills CardPresenter's two injected fields from providers. injectMembers sets both fields and
 * rejects a null target with a NullPointerException. The static helpers each set one field and do
 * no null check. Each call asks its provider for a value afresh, so whether instances are shared
 * depends on the provider.
 */
package org.valnoria.media.ui.tv.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.imagequery.ImageQueryManager;
import org.valnoria.media.util.ImageUtil;

public final class CardPresenter_MembersInjector implements MembersInjector<CardPresenter> {
  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<ImageQueryManager> imageQueryManagerProvider;

  public CardPresenter_MembersInjector(
      Provider<ImageUtil> imageUtilProvider,
      Provider<ImageQueryManager> imageQueryManagerProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // as given and only fails when get() is called on it.
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
    assert imageQueryManagerProvider != null;
    this.imageQueryManagerProvider = imageQueryManagerProvider;
  }

  public static MembersInjector<CardPresenter> create(
      Provider<ImageUtil> imageUtilProvider,
      Provider<ImageQueryManager> imageQueryManagerProvider) {
      return new CardPresenter_MembersInjector(imageUtilProvider, imageQueryManagerProvider);
  }

  @Override
  public void injectMembers(CardPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageUtil = imageUtilProvider.get();
    instance.imageQueryManager = imageQueryManagerProvider.get();
  }

  public static void injectImageUtil(
      CardPresenter instance, Provider<ImageUtil> imageUtilProvider) {
    instance.imageUtil = imageUtilProvider.get();
  }

  public static void injectImageQueryManager(
      CardPresenter instance, Provider<ImageQueryManager> imageQueryManagerProvider) {
    instance.imageQueryManager = imageQueryManagerProvider.get();
  }
}
