package org.valnoria.media.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.media.api.LiveAudioService;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

/**
 * Creates LiveStreamMonitor objects from four providers, one for each constructor argument. Each
 * get() call asks every provider for a value and builds a new monitor, without caching, so get()
 * itself returns a different object on each call.
 */
public final class LiveStreamMonitor_Factory implements Factory<LiveStreamMonitor> {
  private final Provider<Bus> busProvider;
  private final Provider<LdsLogger> logProvider;
  private final Provider<LdsNetworkUtil> networkUtilProvider;
  private final Provider<LiveAudioService> liveAudioServiceProvider;
  
  /**
   * Each assert checks its provider only when assertions are enabled; the fields are set in the
   * same order as the parameters.
   */
  public LiveStreamMonitor_Factory(Provider<Bus> busProvider, Provider<LdsLogger> logProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<LiveAudioService> liveAudioServiceProvider) {  
    assert busProvider != null;
    this.busProvider = busProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
    assert networkUtilProvider != null;
    this.networkUtilProvider = networkUtilProvider;
    assert liveAudioServiceProvider != null;
    this.liveAudioServiceProvider = liveAudioServiceProvider;
  }

  @Override
  public LiveStreamMonitor get() {  
    // The provider values are passed in constructor order (bus, logger, network util, service), so
    // a change to the constructor's parameters must be mirrored here.
    return new LiveStreamMonitor(busProvider.get(), logProvider.get(), networkUtilProvider.get(), liveAudioServiceProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same four providers.
   */
  public static Factory<LiveStreamMonitor> create(Provider<Bus> busProvider, Provider<LdsLogger> logProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<LiveAudioService> liveAudioServiceProvider) {  
    return new LiveStreamMonitor_Factory(busProvider, logProvider, networkUtilProvider, liveAudioServiceProvider);
  }
}
