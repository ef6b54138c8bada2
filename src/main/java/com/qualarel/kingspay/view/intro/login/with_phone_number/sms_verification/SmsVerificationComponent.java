/*
 * Injects a presenter into a PhoneVerificationFragment. It draws on a LoginComponent for DAOs and
 * the main scheduler, and on a PhoneVerificationModule for the phone number. The builder insists
 * on both, and initialize only stores them. Every inject call builds a fresh
 * PhoneVerificationPresenter in providePresenterInputs, passes it through the module and writes it
 * into the fragment with BaseSmsVerificationFragment_MembersInjector. Nothing is cached, so the
 * parent and the module are queried again on each injection.
 */
package com.qualarel.kingspay.view.intro.login.with_phone_number.sms_verification;

import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.view.intro.base.BaseSmsVerificationFragment_MembersInjector;
import com.qualarel.kingspay.view.intro.base.BaseSmsVerificationPresenter;
import com.qualarel.kingspay.view.intro.login.LoginComponent;

import dagger.internal.Preconditions;

public final class SmsVerificationComponent implements SmsVerificationInjector {
  private LoginComponent loginComponent;

  private PhoneVerificationModule viewModule;

  private SmsVerificationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.loginComponent = builder.loginComponent;
    this.viewModule = builder.viewModule;
  }

  /**
   * Returns the concrete presenter under the BaseSmsVerificationPresenter type, which is the type
   * the base fragment injector receives.
   */
  private BaseSmsVerificationPresenter providePresenter() {
    PhoneVerificationPresenter presenter = providePresenterInputs();
    // The module's result is not used; the built presenter itself is returned.
    viewModule.providePresenter(presenter);
    // The presenter comes from a constructor call, so this check cannot fail here.
    return Preconditions.checkNotNull(
        presenter, "Cannot return null from a non-@Nullable @Provides method");
  }

  private PhoneVerificationFragment injectPresenter(PhoneVerificationFragment instance) {
    BaseSmsVerificationFragment_MembersInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  private PhoneVerificationPresenter providePresenterInputs() {
    // Java evaluates the arguments left to right. A null LoginDao therefore fails before
    // timeLockDao, phoneNumber and mainScheduler are even requested, and each null raises a
    // NullPointerException with the message shown.
    return new PhoneVerificationPresenter(
        Preconditions.checkNotNull(
            loginComponent.loginDao(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            loginComponent.timeLockDao(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            viewModule.phoneNumber(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            loginComponent.mainScheduler(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(PhoneVerificationFragment fragment) {
    injectPresenter(fragment);
  }

  public static final class Builder {
    private PhoneVerificationModule viewModule;

    private LoginComponent loginComponent;

    private Builder() {}

    @Deprecated
    public Builder setUnusedModule(FragmentModule unusedModule) {
      Preconditions.checkNotNull(unusedModule);
      return this;
    }

    public Builder setLoginComponent(LoginComponent loginComponent) {
      this.loginComponent = Preconditions.checkNotNull(loginComponent);
      return this;
    }

    public Builder setViewModule(PhoneVerificationModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public SmsVerificationInjector build() {
      // The module is checked before LoginComponent, so when both are missing the error names
      // PhoneVerificationModule.
      if (viewModule == null) {
        throw new IllegalStateException(
            PhoneVerificationModule.class.getCanonicalName() + " must be set");
      }
      if (loginComponent == null) {
        throw new IllegalStateException(LoginComponent.class.getCanonicalName() + " must be set");
      }
      return new SmsVerificationComponent(this);
    }
  }
}
