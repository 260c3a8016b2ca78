/*
 * Wraps AppModule.provideInputMethodManager as a Factory: each get() reads the Application from
 * its provider, asks the module for the input method manager and throws NullPointerException with
 * the message below if the module returns null.
 */
package org.valnoria.media.dagger;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the InputMethodManager from the module method; not scoped, so every get() asks the module again.
 */
public final class AppModule_ProvideInputMethodManagerFactory implements Factory<InputMethodManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideInputMethodManagerFactory(
      AppModule module, Provider<Application> applicationProvider) {
    // These asserts only fire when assertions are enabled; in a normal run a null argument is kept
    // and fails at the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InputMethodManager get() {
    return Preconditions.checkNotNull(
        module.provideInputMethodManager(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InputMethodManager> create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideInputMethodManagerFactory(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideInputMethodManager(Application)}. */
  public static InputMethodManager proxyProvideInputMethodManager(
      AppModule instance, Application application) {
    // Direct module call for code that already holds the Application; skips the null check in
    // get().
    return instance.provideInputMethodManager(application);
  }
}
