/*
 * Supplies ImageUtil objects: create() returns one shared factory, and each get() call constructs
 * a new ImageUtil.
 */
package org.valnoria.media.util;

import dagger.internal.Factory;

public final class ImageUtil_Factory implements Factory<ImageUtil> {
  private static final ImageUtil_Factory INSTANCE = new ImageUtil_Factory();
  
  @Override
  public ImageUtil get() {  
    return new ImageUtil();
  }

  public static Factory<ImageUtil> create() {  
    return INSTANCE;
  }
}
