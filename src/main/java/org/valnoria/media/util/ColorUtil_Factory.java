/*
 * A Dagger factory for ColorUtil: one shared factory instance returns a new ColorUtil from every
 * get() call.
 */
package org.valnoria.media.util;

import dagger.internal.Factory;

public final class ColorUtil_Factory implements Factory<ColorUtil> {
  private static final ColorUtil_Factory INSTANCE = new ColorUtil_Factory();

  @Override
  public ColorUtil get() {
    return new ColorUtil();
  }

  public static Factory<ColorUtil> create() {
    return INSTANCE;
  }
}
