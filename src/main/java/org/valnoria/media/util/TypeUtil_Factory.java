/*
 * Builds TypeUtil through constructor injection. Each get() fetches an Application from the
 * Provider and passes it to a new TypeUtil, with no field injection step.
 */
package org.valnoria.media.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypeUtil_Factory implements Factory<TypeUtil> {
  private final Provider<Application> applicationProvider;

  public TypeUtil_Factory(Provider<Application> applicationProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TypeUtil get() {
    return new TypeUtil(applicationProvider.get());
  }

  public static Factory<TypeUtil> create(Provider<Application> applicationProvider) {
    return new TypeUtil_Factory(applicationProvider);
  }
}
