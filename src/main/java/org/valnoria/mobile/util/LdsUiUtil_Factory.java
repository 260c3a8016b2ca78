/*
 * Dagger factory for LdsUiUtil. It stores a WindowManager provider and an InputMethodManager
 * provider, and each get() resolves both and constructs a new LdsUiUtil with them in that order.
 */
package org.valnoria.mobile.util;

import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LdsUiUtil_Factory implements Factory<LdsUiUtil> {
  private final Provider<WindowManager> windowManagerProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  public LdsUiUtil_Factory(Provider<WindowManager> windowManagerProvider, Provider<InputMethodManager> inputMethodManagerProvider) {
    // The null checks apply only with assertions enabled; without them a null provider surfaces as
    // an exception from get().
    assert windowManagerProvider != null;
    this.windowManagerProvider = windowManagerProvider;
    assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  @Override
  public LdsUiUtil get() {
    return new LdsUiUtil(windowManagerProvider.get(), inputMethodManagerProvider.get());
  }

  public static Factory<LdsUiUtil> create(Provider<WindowManager> windowManagerProvider, Provider<InputMethodManager> inputMethodManagerProvider) {
    return new LdsUiUtil_Factory(windowManagerProvider, inputMethodManagerProvider);
  }
}
