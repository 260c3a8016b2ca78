/*
 * Fills the four injected fields of RootFragment from Dagger providers. create builds the injector
 * from one provider per field. injectMembers pulls a value from each provider in turn and assigns
 * it, and the static inject methods each set a single field from the provider they are given.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.ui.mobile.widget.MediaTabColorizer;
import org.valnoria.media.util.ColorUtil;

import pocketbus.Bus;

public final class RootFragment_MembersInjector implements MembersInjector<RootFragment> {
  private final Provider<Prefs> prefsProvider;
  private final Provider<Bus> busProvider;
  private final Provider<ColorUtil> colorUtilProvider;
  private final Provider<MediaTabColorizer> mediaTabColorizerProvider;

  public RootFragment_MembersInjector(
      Provider<Prefs> prefsProvider,
      Provider<Bus> busProvider,
      Provider<ColorUtil> colorUtilProvider,
      Provider<MediaTabColorizer> mediaTabColorizerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws a NullPointerException at its first get().
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert colorUtilProvider != null;
    this.colorUtilProvider = colorUtilProvider;
    assert mediaTabColorizerProvider != null;
    this.mediaTabColorizerProvider = mediaTabColorizerProvider;
  }

  public static MembersInjector<RootFragment> create(
      Provider<Prefs> prefsProvider,
      Provider<Bus> busProvider,
      Provider<ColorUtil> colorUtilProvider,
      Provider<MediaTabColorizer> mediaTabColorizerProvider) {
    return new RootFragment_MembersInjector(
        prefsProvider, busProvider, colorUtilProvider, mediaTabColorizerProvider);
  }

  @Override
  public void injectMembers(RootFragment instance) {
    // A null target is rejected up front with a descriptive message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider is queried on each injection, so whether fragments share instances depends on
    // the providers' scoping, not on this class.
    instance.prefs = prefsProvider.get();
    instance.bus = busProvider.get();
    instance.colorUtil = colorUtilProvider.get();
    instance.mediaTabColorizer = mediaTabColorizerProvider.get();
  }

  /**
   * The static variants ask the given provider for a value at call time and need no injector
   * instance.
   */
  public static void injectPrefs(RootFragment instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectBus(RootFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectColorUtil(RootFragment instance, Provider<ColorUtil> colorUtilProvider) {
    instance.colorUtil = colorUtilProvider.get();
  }

  public static void injectMediaTabColorizer(
      RootFragment instance, Provider<MediaTabColorizer> mediaTabColorizerProvider) {
    instance.mediaTabColorizer = mediaTabColorizerProvider.get();
  }
}
