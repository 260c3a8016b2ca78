/*
 * Supplies LdsNetworkUtil to the dependency graph. It keeps the ConnectivityManager provider and,
 * on each get(), asks it for a manager and wraps that in a new LdsNetworkUtil.
 */
package org.valnoria.mobile.util;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LdsNetworkUtil_Factory implements Factory<LdsNetworkUtil> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public LdsNetworkUtil_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public LdsNetworkUtil get() {
    return new LdsNetworkUtil(connectivityManagerProvider.get());
  }

  public static Factory<LdsNetworkUtil> create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    // Static entry point equivalent to the constructor, so callers can hold the result typed as a
    // Factory.
    return new LdsNetworkUtil_Factory(connectivityManagerProvider);
  }
}
