/*
 * Dagger factory for the AudioManager binding: each get() takes the current Application from its
 * provider, passes it to AndroidModule.provideAudioManager and returns the result, holding no
 * instance between calls. create() builds the factory, and the static proxy calls the same module
 * method without the null check.
 */
package org.valnoria.media.dagger;

import android.app.Application;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAudioManagerFactory implements Factory<AudioManager> {
  private final AndroidModule module;

  private final Provider<Application> applicationProvider;

  public AndroidModule_ProvideAudioManagerFactory(
      AndroidModule module, Provider<Application> applicationProvider) {
    // Assertions run only when enabled in the VM, so these checks usually do nothing.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AudioManager get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAudioManager(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioManager> create(
      AndroidModule module, Provider<Application> applicationProvider) {
    return new AndroidModule_ProvideAudioManagerFactory(module, applicationProvider);
  }

  /** Proxies {@link AndroidModule#provideAudioManager(Application)}. */
  public static AudioManager proxyProvideAudioManager(
      AndroidModule instance, Application application) {
    return instance.provideAudioManager(application);
  }
}
