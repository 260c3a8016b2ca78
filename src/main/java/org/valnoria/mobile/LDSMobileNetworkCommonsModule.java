/*
 * Dagger module that supplies the system ConnectivityManager, looked up through the injected
 * Application.
 */
package org.valnoria.mobile;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import dagger.Module;
import dagger.Provides;

@Module
public class LDSMobileNetworkCommonsModule {
  @Provides
  ConnectivityManager provideConnectivityManager(Application app) {
    return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
  }
}
