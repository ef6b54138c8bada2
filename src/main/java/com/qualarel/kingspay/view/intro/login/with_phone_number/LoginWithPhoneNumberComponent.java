/*
 * Supplies a LoginWithPhoneNumberFragment with its presenter through Dagger. The builder requires
 * a LoginComponent. initialize turns that component into scheduler and LoginDao providers, which
 * feed a presenter factory wrapped in DoubleCheck, so each component instance creates at most one
 * presenter. inject hands that cached presenter to the fragment through
 * LoginWithPhoneNumberMembersInjector. Nothing is read from LoginComponent until the first inject
 * call asks for the presenter.
 */
package com.qualarel.kingspay.view.intro.login.with_phone_number;

import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.view.intro.login.LoginComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class LoginWithPhoneNumberComponent implements LoginWithPhoneNumberInjector {
  private Provider<Scheduler> schedulerProvider;

  private Provider<LoginDao> loginDaoProvider;

  /**
   * Cached: every inject call on this component, even on different fragments, receives the same
   * presenter object.
   */
  private Provider<LoginWithPhoneNumberPresenter> presenterProvider;

  private LoginWithPhoneNumberComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Order matters: both source providers must be assigned before the factory below captures
    // them, otherwise the factory would hold nulls and fail on its first get().
    this.schedulerProvider = new SchedulerProvider(builder.loginComponent);
    this.loginDaoProvider = new LoginDaoProvider(builder.loginComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            LoginWithPhoneNumberPresenterFactory.create(schedulerProvider, loginDaoProvider));
  }

  private LoginWithPhoneNumberFragment injectPresenter(
      LoginWithPhoneNumberFragment instance) {
    // The first get() builds the presenter by pulling the scheduler and LoginDao from the parent;
    // later calls return that same instance.
    LoginWithPhoneNumberMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(LoginWithPhoneNumberFragment fragment) {
    injectPresenter(fragment);
  }

  public static final class Builder {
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

    public LoginWithPhoneNumberInjector build() {
      // Checking here gives an IllegalStateException at build time instead of a
      // NullPointerException later inside a provider's get().
      if (loginComponent == null) {
        throw new IllegalStateException(LoginComponent.class.getCanonicalName() + " must be set");
      }
      return new LoginWithPhoneNumberComponent(this);
    }
  }

  private static class LoginDaoProvider implements Provider<LoginDao> {
    private final LoginComponent loginComponent;

    LoginDaoProvider(LoginComponent loginComponent) {
      this.loginComponent = loginComponent;
    }

    @Override
    public LoginDao get() {
      // If the parent returns null, this throws NullPointerException with this message, so a
      // missing DAO surfaces when the presenter is first built.
      return Preconditions.checkNotNull(
          loginComponent.loginDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulerProvider implements Provider<Scheduler> {
    private final LoginComponent loginComponent;

    SchedulerProvider(LoginComponent loginComponent) {
      this.loginComponent = loginComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          loginComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
