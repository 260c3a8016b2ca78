/*
 * Supplies RequestFeedback objects. get() constructs a new instance and runs it through the stored
 * MembersInjector, so ldsFeedbackUtil and application are set before it returns. Each call makes a
 * fresh object; any reuse of a single instance must come from whatever caches this factory.
 */
package org.valnoria.media.util;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RequestFeedback_Factory implements Factory<RequestFeedback> {
  private final MembersInjector<RequestFeedback> requestFeedbackMembersInjector;

  public RequestFeedback_Factory(
      MembersInjector<RequestFeedback> requestFeedbackMembersInjector) {
    assert requestFeedbackMembersInjector != null;
    this.requestFeedbackMembersInjector = requestFeedbackMembersInjector;
  }

  @Override
  public RequestFeedback get() {
    return MembersInjectors.injectMembers(
        requestFeedbackMembersInjector, new RequestFeedback());
  }

  public static Factory<RequestFeedback> create(
      MembersInjector<RequestFeedback> requestFeedbackMembersInjector) {
    return new RequestFeedback_Factory(requestFeedbackMembersInjector);
  }
}
