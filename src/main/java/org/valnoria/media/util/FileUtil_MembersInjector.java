/*
 * Fills the application field of an existing FileUtil from a provider; FileUtil_Factory hands each
 * new FileUtil to an injector of this type.
 */
package org.valnoria.media.util;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileUtil_MembersInjector implements MembersInjector<FileUtil> {
  private final Provider<Application> applicationProvider;
  
  public FileUtil_MembersInjector(Provider<Application> applicationProvider) {  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<FileUtil> create(Provider<Application> applicationProvider) {  
    return new FileUtil_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(FileUtil instance) {  
    // A null target is rejected with NullPointerException before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so each injection receives whatever the provider
    // currently supplies.
    instance.application = applicationProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does no null check on the instance.
   */
  public static void injectApplication(FileUtil instance, Provider<Application> applicationProvider) {  
    instance.application = applicationProvider.get();
  }
}
