/*
 * Sets the deviceUtil field of a TVSearchFragment from a provider, either through injectMembers,
 * which rejects a null instance, or through the static injectDeviceUtil helper.
 */
package org.valnoria.media.ui.tv.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.ui.util.DeviceUtil;

public final class TVSearchFragment_MembersInjector implements MembersInjector<TVSearchFragment> {
  private final Provider<DeviceUtil> deviceUtilProvider;

  public TVSearchFragment_MembersInjector(Provider<DeviceUtil> deviceUtilProvider) {
    assert deviceUtilProvider != null;
    this.deviceUtilProvider = deviceUtilProvider;
  }

  public static MembersInjector<TVSearchFragment> create(Provider<DeviceUtil> deviceUtilProvider) {
    return new TVSearchFragment_MembersInjector(deviceUtilProvider);
  }

  @Override
  public void injectMembers(TVSearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether the same DeviceUtil comes back depends on the
    // provider.
    instance.deviceUtil = deviceUtilProvider.get();
  }

  public static void injectDeviceUtil(TVSearchFragment instance, Provider<DeviceUtil> deviceUtilProvider) {
    instance.deviceUtil = deviceUtilProvider.get();
  }
}
