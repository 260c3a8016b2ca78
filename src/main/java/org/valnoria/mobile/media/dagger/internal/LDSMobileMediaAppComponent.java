/*
 * Singleton-scoped component over the internal module. It exposes the application and offers
 * member injection for an Application and an HDMI connection receiver.
 */
package org.valnoria.mobile.media.dagger.internal;

import android.app.Application;

import dagger.Component;

import javax.inject.Singleton;

import org.valnoria.mobile.media.receiver.HdmiConnectionReceiver;

@Singleton
@Component(
  modules = {
    LDSMobileMediaInternalModule.class,
  }
)
public interface LDSMobileMediaAppComponent {

  void inject(Application application);

  Application application();

  void inject(HdmiConnectionReceiver hdmiConnectionReceiver);
}
