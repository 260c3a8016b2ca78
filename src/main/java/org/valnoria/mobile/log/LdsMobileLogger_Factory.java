package org.valnoria.mobile.log;

import dagger.internal.Factory;

public final class LdsMobileLogger_Factory implements Factory<LdsMobileLogger> {
  /**
   * Stateless, so one shared factory serves every caller; get() still builds a new logger each
   * time.
   */
  private static final LdsMobileLogger_Factory INSTANCE = new LdsMobileLogger_Factory();

  @Override
  public LdsMobileLogger get() {
    return new LdsMobileLogger();
  }

  /**
   * Always returns the same INSTANCE.
   */
  public static Factory<LdsMobileLogger> create() {
    return INSTANCE;
  }
}
