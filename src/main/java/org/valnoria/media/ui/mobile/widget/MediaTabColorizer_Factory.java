/*
 * Creates a MediaTabColorizer with its no-argument constructor and then runs the members injector
 * on it, so typeUtil is set before the object is returned.
 */
package org.valnoria.media.ui.mobile.widget;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MediaTabColorizer_Factory implements Factory<MediaTabColorizer> {
  private final MembersInjector<MediaTabColorizer> mediaTabColorizerMembersInjector;

  public MediaTabColorizer_Factory(MembersInjector<MediaTabColorizer> mediaTabColorizerMembersInjector) {
    assert mediaTabColorizerMembersInjector != null;
    this.mediaTabColorizerMembersInjector = mediaTabColorizerMembersInjector;
  }

  @Override
  public MediaTabColorizer get() {
    // Every call builds a new object, and this factory keeps no instance of its own.
    return MembersInjectors.injectMembers(mediaTabColorizerMembersInjector, new MediaTabColorizer());
  }

  public static Factory<MediaTabColorizer> create(MembersInjector<MediaTabColorizer> mediaTabColorizerMembersInjector) {
    return new MediaTabColorizer_Factory(mediaTabColorizerMembersInjector);
  }
}
