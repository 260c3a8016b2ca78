/*
 * Dagger component implementation built through its Builder, which requires the internal module.
 * The module's application is wrapped in a double-checked provider, so application() returns one
 * cached instance per component. Both inject methods run no-op member injectors and leave their
 * targets unchanged.
 */
package org.valnoria.mobile.media.dagger.internal;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.media.dagger.LDSMobileMediaModule;
import org.valnoria.mobile.media.receiver.HdmiConnectionReceiver;

public final class DaggerLDSMobileMediaAppComponent implements LDSMobileMediaAppComponent {
  private Provider<Application> provideApplicationProvider;

  private DaggerLDSMobileMediaAppComponent(Builder builder) {
    // The builder is never null here, because the constructor is private and only build() calls
    // it.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first value the factory returns, which is how the singleton scope
    // holds within this component.
    this.provideApplicationProvider =
        DoubleCheck.provider(
            LDSMobileMediaInternalModule_ProvideApplicationFactory.create(
                builder.lDSMobileMediaInternalModule));
  }

  @Override
  public void inject(Application application) {
    MembersInjectors.<Application>noOp().injectMembers(application);
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  @Override
  public void inject(HdmiConnectionReceiver target) {
    MembersInjectors.<HdmiConnectionReceiver>noOp().injectMembers(target);
  }

  public static final class Builder {
    private LDSMobileMediaInternalModule lDSMobileMediaInternalModule;

    private Builder() {}

    public LDSMobileMediaAppComponent build() {
      // The internal module has no no-argument constructor because it needs an Application, so the
      // component cannot create one and the caller must supply it.
      if (lDSMobileMediaInternalModule == null) {
        throw new IllegalStateException(
            LDSMobileMediaInternalModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLDSMobileMediaAppComponent(this);
    }

    public Builder lDSMobileMediaInternalModule(
        LDSMobileMediaInternalModule lDSMobileMediaInternalModule) {
      this.lDSMobileMediaInternalModule = Preconditions.checkNotNull(lDSMobileMediaInternalModule);
      return this;
    }

    @Deprecated
    public Builder lDSMobileMediaModule(LDSMobileMediaModule lDSMobileMediaModule) {
      // The argument is null-checked and then discarded, because the included module holds no
      // state.
      Preconditions.checkNotNull(lDSMobileMediaModule);
      return this;
    }
  }
}
