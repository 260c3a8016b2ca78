/*
 * Wires a TvAboutActivity in one pass: four stored providers, each read once per injectMembers
 * call. Two of them feed the base-class fields and two feed the activity's own fields. The static
 * helpers set just the prefs or the aboutUtil field; none is offered for the inherited two.
 */
package org.valnoria.media.ui.tv.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.InternalIntents;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.AboutUtil;

import pocketbus.Bus;

/**
 * Fills TvAboutActivity's fields and the bus and internalIntents of its base class.
 */
public final class TvAboutActivity_MembersInjector implements MembersInjector<TvAboutActivity> {
  /**
   * Providers for the two inherited fields come first, matching the order of the constructor and
   * create() parameters.
   */
  private final Provider<Bus> busProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AboutUtil> aboutUtilProvider;

  public TvAboutActivity_MembersInjector(
      Provider<Bus> busProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<Prefs> prefsProvider,
      Provider<AboutUtil> aboutUtilProvider) {
    // Only effective with Java assertions enabled; a null provider otherwise surfaces as a
    // NullPointerException at get() during injection.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert aboutUtilProvider != null;
    this.aboutUtilProvider = aboutUtilProvider;
  }

  public static MembersInjector<TvAboutActivity> create(
      Provider<Bus> busProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<Prefs> prefsProvider,
      Provider<AboutUtil> aboutUtilProvider) {
    return new TvAboutActivity_MembersInjector(
        busProvider, internalIntentsProvider, prefsProvider, aboutUtilProvider);
  }

  @Override
  public void injectMembers(TvAboutActivity instance) {
    // The check runs before any get(), so a null instance leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // bus and internalIntents are BaseTvActivity's fields.
    instance.bus = busProvider.get();
    // The activity's onCreate calls inject after setContentView, so these fields are unset until
    // that point.
    instance.internalIntents = internalIntentsProvider.get();
    instance.prefs = prefsProvider.get();
    instance.aboutUtil = aboutUtilProvider.get();
  }

  /**
   * No null check on instance; a null one throws on the field write after prefsProvider.get() has
   * run.
   */
  public static void injectPrefs(TvAboutActivity instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  /**
   * Same pattern as injectPrefs, for aboutUtil.
   */
  public static void injectAboutUtil(
      TvAboutActivity instance, Provider<AboutUtil> aboutUtilProvider) {
    instance.aboutUtil = aboutUtilProvider.get();
  }
}
