/*
 * Sets ExternalIntents' injected fields from three providers: injectMembers fills all three with
 * one call to each provider, while each static inject method sets a single field from its
 * provider.
 */
package org.valnoria.media;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.util.Analytics;
import org.valnoria.mobile.log.LdsLogger;

import pocketbus.Bus;

/**
 * Writes the analytics, bus and log fields directly, so they must stay non-private.
 */
public final class ExternalIntents_MembersInjector implements MembersInjector<ExternalIntents> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LdsLogger> logProvider;

  public ExternalIntents_MembersInjector(
      Provider<Analytics> analyticsProvider, Provider<Bus> busProvider, Provider<LdsLogger> logProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  public static MembersInjector<ExternalIntents> create(
      Provider<Analytics> analyticsProvider, Provider<Bus> busProvider, Provider<LdsLogger> logProvider) {
    return new ExternalIntents_MembersInjector(analyticsProvider, busProvider, logProvider);
  }

  @Override
  public void injectMembers(ExternalIntents instance) {
    // Rejects null up front so the failure names the cause rather than surfacing at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection; whether it hands out a shared or a new object is
    // up to that provider.
    instance.analytics = analyticsProvider.get();
    instance.bus = busProvider.get();
    instance.log = logProvider.get();
  }

  /**
   * Sets only this field, for callers that inject fields one at a time.
   */
  public static void injectAnalytics(ExternalIntents instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectBus(ExternalIntents instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectLog(ExternalIntents instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();
  }
}
