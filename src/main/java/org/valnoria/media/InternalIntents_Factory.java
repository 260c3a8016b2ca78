package org.valnoria.media;

import dagger.internal.Factory;

/**
 * InternalIntents has no dependencies, so a single shared factory serves every request.
 */
public final class InternalIntents_Factory implements Factory<InternalIntents> {
  /**
   * One shared instance is enough because get() keeps no state; every call still builds a new
   * InternalIntents.
   */
  private static final InternalIntents_Factory INSTANCE = new InternalIntents_Factory();

  @Override
  public InternalIntents get() {
    return new InternalIntents();
  }

  public static Factory<InternalIntents> create() {
    return INSTANCE;
  }
}
