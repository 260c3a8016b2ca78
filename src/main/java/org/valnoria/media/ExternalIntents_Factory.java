/*
 * Dagger factory for ExternalIntents: each get() call builds a new instance with the empty
 * constructor and then runs the members injector to fill its fields, so the object returned is
 * ready to use.
 */
package org.valnoria.media;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Creates ExternalIntents with its no-arg constructor and then injects its fields.
 */
public final class ExternalIntents_Factory implements Factory<ExternalIntents> {
  private final MembersInjector<ExternalIntents> externalIntentsMembersInjector;

  public ExternalIntents_Factory(MembersInjector<ExternalIntents> externalIntentsMembersInjector) {
    // Checked only when Java assertions are enabled.
    assert externalIntentsMembersInjector != null;
    this.externalIntentsMembersInjector = externalIntentsMembersInjector;
  }

  @Override
  public ExternalIntents get() {
    return MembersInjectors.injectMembers(externalIntentsMembersInjector, new ExternalIntents());
  }

  public static Factory<ExternalIntents> create(
      MembersInjector<ExternalIntents> externalIntentsMembersInjector) {
    return new ExternalIntents_Factory(externalIntentsMembersInjector);
  }
}
