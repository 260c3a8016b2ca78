/*
 * Dagger factory that builds a new LdsAppIntents on each get() call. Each call takes the
 * Application from the stored provider at that moment.
 */
package org.valnoria.mobile;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LdsAppIntents_Factory implements Factory<LdsAppIntents> {
  private final Provider<Application> applicationProvider;

  public LdsAppIntents_Factory(Provider<Application> applicationProvider) {
    // The null check runs only when assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LdsAppIntents get() {
    return new LdsAppIntents(applicationProvider.get());
  }

  public static Factory<LdsAppIntents> create(Provider<Application> applicationProvider) {
    return new LdsAppIntents_Factory(applicationProvider);
  }
}
