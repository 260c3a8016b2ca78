/*
 * Produces ServiceUtil objects by calling its no-argument constructor and then running the stored
 * MembersInjector on the result, so activityManager is set before the instance is handed out.
 * get() builds a new object on every call.
 */
package org.valnoria.media.util;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServiceUtil_Factory implements Factory<ServiceUtil> {
  private final MembersInjector<ServiceUtil> serviceUtilMembersInjector;

  public ServiceUtil_Factory(MembersInjector<ServiceUtil> serviceUtilMembersInjector) {
    assert serviceUtilMembersInjector != null;
    this.serviceUtilMembersInjector = serviceUtilMembersInjector;
  }

  @Override
  public ServiceUtil get() {
    return MembersInjectors.injectMembers(
        serviceUtilMembersInjector, new ServiceUtil());
  }

  public static Factory<ServiceUtil> create(
      MembersInjector<ServiceUtil> serviceUtilMembersInjector) {
    return new ServiceUtil_Factory(serviceUtilMembersInjector);
  }
}
