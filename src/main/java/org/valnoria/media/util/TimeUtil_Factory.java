/*
 * get() creates a new TimeUtil on each call; create() always returns the one shared factory
 * instance, which holds no state.
 */
package org.valnoria.media.util;

import dagger.internal.Factory;

public final class TimeUtil_Factory implements Factory<TimeUtil> {
  private static final TimeUtil_Factory INSTANCE = new TimeUtil_Factory();

  @Override
  public TimeUtil get() {
    return new TimeUtil();
  }

  public static Factory<TimeUtil> create() {
    return INSTANCE;
  }
}
