/*
 * Supplies the InputMethodManager to the Dagger graph by resolving the Application and passing it
 * to AppModule's provide method.
 */
package org.valnoria.mochan.inject;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInputMethodManagerFactory implements Factory<InputMethodManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideInputMethodManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InputMethodManager get() {
    // The Application is obtained from its provider on every call, before the module method is
    // invoked.
    return provideInputMethodManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideInputMethodManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideInputMethodManagerFactory(module, applicationProvider);
  }

  public static InputMethodManager provideInputMethodManager(AppModule instance,
      Application application) {
    // A null from the module method causes NullPointerException here, so consumers always receive
    // an instance or the call fails.
    return Preconditions.checkNotNullFromProvides(instance.provideInputMethodManager(application));
  }
}
