/*
 * Fills the four injected fields of NewsletterSubscribeDialogFragment, which are the event bus,
 * preferences, analytics and the string async helper, from providers held since construction.
 * injectMembers assigns all four in one call, while each static helper assigns a single field from
 * a provider passed in. Direct assignment works because the target fields are package-private and
 * this class is in the same package.
 */
package org.valnoria.media.ui.mobile.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.Analytics;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

public final class NewsletterSubscribeDialogFragment_MembersInjector implements MembersInjector<NewsletterSubscribeDialogFragment> {
  private final Provider<Bus> busProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<AsyncUtil<String>> stringAsyncUtilProvider;

  public NewsletterSubscribeDialogFragment_MembersInjector(Provider<Bus> busProvider, Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider, Provider<AsyncUtil<String>> stringAsyncUtilProvider) {  

    // These asserts only run when Java assertions are enabled. Without them a null provider is
    // stored and fails only when get() is called.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert stringAsyncUtilProvider != null;
    this.stringAsyncUtilProvider = stringAsyncUtilProvider;
  }

  public static MembersInjector<NewsletterSubscribeDialogFragment> create(Provider<Bus> busProvider, Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider, Provider<AsyncUtil<String>> stringAsyncUtilProvider) {  
      return new NewsletterSubscribeDialogFragment_MembersInjector(busProvider, prefsProvider, analyticsProvider, stringAsyncUtilProvider);
  }

  @Override
  public void injectMembers(NewsletterSubscribeDialogFragment instance) {  
    // Fails fast on a null fragment, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider decides whether get() returns a shared object or a new one. This class keeps
    // no copies of its own.
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.stringAsyncUtil = stringAsyncUtilProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers do not check instance for null.
   */
  public static void injectBus(NewsletterSubscribeDialogFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectPrefs(NewsletterSubscribeDialogFragment instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectAnalytics(NewsletterSubscribeDialogFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectStringAsyncUtil(NewsletterSubscribeDialogFragment instance, Provider<AsyncUtil<String>> stringAsyncUtilProvider) {
    instance.stringAsyncUtil = stringAsyncUtilProvider.get();
  }
}
