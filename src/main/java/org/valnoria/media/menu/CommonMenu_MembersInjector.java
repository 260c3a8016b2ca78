/*
 * Fills the two injected fields of a CommonMenu from providers. injectMembers sets both fields at
 * once and rejects a null target. The two static helpers each set one field from a given provider,
 * with no null check on the instance. Each provider's get() runs at injection time, and the menu
 * keeps whatever object it returned then.
 */
package org.valnoria.media.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.InternalIntents;
import org.valnoria.media.util.RequestFeedback;

public final class CommonMenu_MembersInjector implements MembersInjector<CommonMenu> {
  private final Provider<InternalIntents> internalIntentsProvider;
  private final Provider<RequestFeedback> requestFeedbackProvider;

  public CommonMenu_MembersInjector(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<RequestFeedback> requestFeedbackProvider) {
    // These checks run only when the JVM has assertions enabled. Without them a null provider is
    // stored here and throws a NullPointerException only when injection later calls get() on it.
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert requestFeedbackProvider != null;
    this.requestFeedbackProvider = requestFeedbackProvider;
  }

  public static MembersInjector<CommonMenu> create(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<RequestFeedback> requestFeedbackProvider) {
    return new CommonMenu_MembersInjector(internalIntentsProvider, requestFeedbackProvider);
  }

  @Override
  public void injectMembers(CommonMenu instance) {
    // Fails early with a clear message rather than letting the first field write throw a bare
    // NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.internalIntents = internalIntentsProvider.get();
    instance.requestFeedback = requestFeedbackProvider.get();
  }

  public static void injectInternalIntents(
      CommonMenu instance, Provider<InternalIntents> internalIntentsProvider) {
    instance.internalIntents = internalIntentsProvider.get();
  }

  public static void injectRequestFeedback(
      CommonMenu instance, Provider<RequestFeedback> requestFeedbackProvider) {
    instance.requestFeedback = requestFeedbackProvider.get();
  }
}
