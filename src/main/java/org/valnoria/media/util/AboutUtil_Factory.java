/*
 * A Dagger factory for AboutUtil: one shared factory instance builds a new AboutUtil on every
 * get() call.
 */
package org.valnoria.media.util;

import dagger.internal.Factory;

public final class AboutUtil_Factory implements Factory<AboutUtil> {
  private static final AboutUtil_Factory INSTANCE = new AboutUtil_Factory();

  @Override
  public AboutUtil get() {
    return new AboutUtil();
  }

  public static Factory<AboutUtil> create() {
    return INSTANCE;
  }
}
