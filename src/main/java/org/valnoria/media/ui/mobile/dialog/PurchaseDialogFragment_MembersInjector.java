/*
 * Supplies the purchase dialog fragment's four injected fields from providers given at
 * construction: external intents, the network utility, the purchase service and analytics. An
 * injector is built through create or the constructor. Each injectMembers call then pulls one
 * value from each provider and writes it straight into the fragment.
 */
package org.valnoria.media.ui.mobile.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.ExternalIntents;
import org.valnoria.media.api.PurchaseService;
import org.valnoria.media.util.Analytics;
import org.valnoria.mobile.util.LdsNetworkUtil;

public final class PurchaseDialogFragment_MembersInjector implements MembersInjector<PurchaseDialogFragment> {
  /**
   * The provider is stored, not its value, so each injection does a fresh get.
   */
  private final Provider<ExternalIntents> externalIntentsProvider;
  private final Provider<LdsNetworkUtil> networkUtilProvider;
  private final Provider<PurchaseService> purchaseServiceProvider;
  private final Provider<Analytics> analyticsProvider;

  public PurchaseDialogFragment_MembersInjector(
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<PurchaseService> purchaseServiceProvider,
      Provider<Analytics> analyticsProvider) {
    // These guards act only when Java assertions are enabled at run time.
    assert externalIntentsProvider != null;
    this.externalIntentsProvider = externalIntentsProvider;
    assert networkUtilProvider != null;
    this.networkUtilProvider = networkUtilProvider;
    assert purchaseServiceProvider != null;
    this.purchaseServiceProvider = purchaseServiceProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PurchaseDialogFragment> create(
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<PurchaseService> purchaseServiceProvider,
      Provider<Analytics> analyticsProvider) {
    return new PurchaseDialogFragment_MembersInjector(
        externalIntentsProvider,
        networkUtilProvider,
        purchaseServiceProvider,
        analyticsProvider);
  }

  @Override
  public void injectMembers(PurchaseDialogFragment instance) {
    // A null fragment throws NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in provider order, so a provider that throws leaves the later fields
    // untouched.
    instance.externalIntents = externalIntentsProvider.get();
    instance.networkUtil = networkUtilProvider.get();
    instance.purchaseService = purchaseServiceProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}
