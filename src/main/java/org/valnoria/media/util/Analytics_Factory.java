/*
 * A Dagger factory for Analytics. get() constructs a new Analytics and runs the members injector
 * on it, so the bus field is set before the instance is returned.
 */
package org.valnoria.media.util;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class Analytics_Factory implements Factory<Analytics> {
  private final MembersInjector<Analytics> analyticsMembersInjector;

  public Analytics_Factory(MembersInjector<Analytics> analyticsMembersInjector) {
    assert analyticsMembersInjector != null;
    this.analyticsMembersInjector = analyticsMembersInjector;
  }

  @Override
  public Analytics get() {
    // If the instance were returned without injection, bus would stay null and every post method
    // would throw.
    return MembersInjectors.injectMembers(analyticsMembersInjector, new Analytics());
  }

  public static Factory<Analytics> create(MembersInjector<Analytics> analyticsMembersInjector) {
    return new Analytics_Factory(analyticsMembersInjector);
  }
}
