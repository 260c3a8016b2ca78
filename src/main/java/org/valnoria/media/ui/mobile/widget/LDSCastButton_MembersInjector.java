/*
 * Supplies an LDSCastButton with its ldsCast field by asking the stored provider for a value each
 * time injection runs.
 */
package org.valnoria.media.ui.mobile.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.mobile.media.cast.LdsCast;

public final class LDSCastButton_MembersInjector implements MembersInjector<LDSCastButton> {
  private final Provider<LdsCast> ldsCastProvider;

  public LDSCastButton_MembersInjector(Provider<LdsCast> ldsCastProvider) {
    // The assert runs only when assertions are enabled, so a null provider may otherwise surface
    // later in injectMembers.
    assert ldsCastProvider != null;
    this.ldsCastProvider = ldsCastProvider;
  }

  @Override
  public void injectMembers(LDSCastButton instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ldsCast = ldsCastProvider.get();
  }

  public static MembersInjector<LDSCastButton> create(Provider<LdsCast> ldsCastProvider) {
    return new LDSCastButton_MembersInjector(ldsCastProvider);
  }

  /**
   * Unlike injectMembers, this static path does no null check on instance.
   */
  public static void injectLdsCast(LDSCastButton instance, Provider<LdsCast> ldsCastProvider) {
    instance.ldsCast = ldsCastProvider.get();
  }
}
