/*
 * Builds FileUtil objects: get() creates a new FileUtil and passes it through the supplied members
 * injector, so its application field is filled before it is returned.
 */
package org.valnoria.media.util;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FileUtil_Factory implements Factory<FileUtil> {
  private final MembersInjector<FileUtil> fileUtilMembersInjector;
  
  public FileUtil_Factory(MembersInjector<FileUtil> fileUtilMembersInjector) {  
    // The assert only runs its check when assertions are enabled.
    assert fileUtilMembersInjector != null;
    this.fileUtilMembersInjector = fileUtilMembersInjector;
  }

  @Override
  public FileUtil get() {  
    return MembersInjectors.injectMembers(fileUtilMembersInjector, new FileUtil());
  }

  public static Factory<FileUtil> create(MembersInjector<FileUtil> fileUtilMembersInjector) {  
    return new FileUtil_Factory(fileUtilMembersInjector);
  }
}
