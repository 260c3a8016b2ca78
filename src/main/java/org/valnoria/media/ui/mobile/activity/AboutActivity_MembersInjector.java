/*
 * Writes Prefs and AboutUtil into an AboutActivity from two providers held since construction; the
 * activity needs both set before it loads the about fragment or answers a tap.
 */
package org.valnoria.media.ui.mobile.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.AboutUtil;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<Prefs> prefsProvider;
  private final Provider<AboutUtil> aboutUtilProvider;

  public AboutActivity_MembersInjector(
      Provider<Prefs> prefsProvider,
      Provider<AboutUtil> aboutUtilProvider) {
    // Checked only when Java assertions are enabled.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert aboutUtilProvider != null;
    this.aboutUtilProvider = aboutUtilProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<Prefs> prefsProvider,
      Provider<AboutUtil> aboutUtilProvider) {
    return new AboutActivity_MembersInjector(
        prefsProvider,
        aboutUtilProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // A null activity is refused before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
    instance.aboutUtil = aboutUtilProvider.get();
  }
}
