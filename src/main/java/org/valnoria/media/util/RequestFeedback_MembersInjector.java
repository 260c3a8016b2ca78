/*
 * Copies an LdsFeedbackUtil and an Application from their Providers into the package-visible
 * fields of a RequestFeedback. injectMembers rejects a null target and then sets both fields,
 * while injectLdsFeedbackUtil and injectApplication each set one field on their own.
 */
package org.valnoria.media.util;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.mobile.util.LdsFeedbackUtil;

public final class RequestFeedback_MembersInjector
    implements MembersInjector<RequestFeedback> {
  private final Provider<LdsFeedbackUtil> ldsFeedbackUtilProvider;

  private final Provider<Application> applicationProvider;

  public RequestFeedback_MembersInjector(
      Provider<LdsFeedbackUtil> ldsFeedbackUtilProvider,
      Provider<Application> applicationProvider) {
    // These assertions only run when the VM enables them; otherwise a null provider surfaces
    // later, when injectMembers calls get() on it.
    assert ldsFeedbackUtilProvider != null;
    this.ldsFeedbackUtilProvider = ldsFeedbackUtilProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<RequestFeedback> create(
      Provider<LdsFeedbackUtil> ldsFeedbackUtilProvider,
      Provider<Application> applicationProvider) {
    return new RequestFeedback_MembersInjector(ldsFeedbackUtilProvider, applicationProvider);
  }

  @Override
  public void injectMembers(RequestFeedback instance) {
    // The explicit check replaces a bare NullPointerException on the first assignment with a
    // descriptive message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ldsFeedbackUtil = ldsFeedbackUtilProvider.get();
    instance.application = applicationProvider.get();
  }

  public static void injectLdsFeedbackUtil(
      RequestFeedback instance, Provider<LdsFeedbackUtil> ldsFeedbackUtilProvider) {
    instance.ldsFeedbackUtil = ldsFeedbackUtilProvider.get();
  }

  public static void injectApplication(
      RequestFeedback instance, Provider<Application> applicationProvider) {
    instance.application = applicationProvider.get();
  }
}
