/*
 * Dagger component that injects a FinishFragment with a RegisterPresenter produced by
 * PhonePresenterFactory. The presenter uses schedulers and a LoginDao taken from a
 * RegisterProvisions parent, plus a FormValidator built from the main scheduler. A Builder
 * collects the parent, and build() refuses to proceed without it. The validator and presenter
 * providers are memoized, so repeated inject calls on one component share a single presenter and
 * validator.
 */
package com.qualarel.kingspay.view.intro.register.phone;

import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.util.FormValidator;
import com.qualarel.kingspay.util.ValidatorFactory;
import com.qualarel.kingspay.view.intro.base.BaseFillInformationFragment_MembersInjector;
import com.qualarel.kingspay.view.intro.register.RegisterProvisions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerPhoneComponent implements PhoneComponent {
  private Provider<Scheduler> mainSchedulerProvider;

  private Provider<Scheduler> ioSchedulerProvider;

  private Provider<FormValidator> errorHandlerProvider;

  private Provider<LoginDao> loginDaoProvider;

  private Provider<RegisterPresenter> presenterProvider;

  private DaggerPhoneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.mainSchedulerProvider = new MainSchedulerProvider(builder.parentComponent);
    this.ioSchedulerProvider = new IoSchedulerProvider(builder.parentComponent);
    // Memoized with DoubleCheck, so the presenter built below receives one FormValidator created
    // from the main scheduler.
    this.errorHandlerProvider =
        DoubleCheck.provider(ValidatorFactory.create(mainSchedulerProvider));
    this.loginDaoProvider = new LoginDaoProvider(builder.parentComponent);
    // The factory receives the same mainSchedulerProvider given to the validator, so both resolve
    // the parent's main scheduler. Because of memoization, the first injection decides the
    // presenter for all later ones.
    this.presenterProvider =
        DoubleCheck.provider(
            PhonePresenterFactory.create(
                mainSchedulerProvider, ioSchedulerProvider, errorHandlerProvider, loginDaoProvider));
  }

  private FinishFragment injectFinishFragment(FinishFragment fragment) {
    // Only the presenter is set, through BaseFillInformationFragment_MembersInjector.injectHelper;
    // the first call here triggers construction of the presenter and its validator.
    BaseFillInformationFragment_MembersInjector.injectHelper(fragment, presenterProvider.get());
    return fragment;
  }

  @Override
  public void inject(FinishFragment fragment) {
    injectFinishFragment(fragment);
  }

  public static final class Builder {
    private RegisterProvisions parentComponent;

    private Builder() {}

    public PhoneComponent build() {
      // Fails fast with IllegalStateException when setParentComponent was never called; a null
      // passed to setParentComponent is rejected earlier by checkNotNull.
      if (parentComponent == null) {
        throw new IllegalStateException(RegisterProvisions.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhoneComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder setBaseModule(FragmentModule fragmentModule) {
      // Only null-checks the module; build() neither needs nor keeps it.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder setParentComponent(RegisterProvisions register) {
      this.parentComponent = Preconditions.checkNotNull(register);
      return this;
    }
  }

  /**
   * Calls the parent on every get() with no caching, and a null IO scheduler raises
   * NullPointerException. LoginDaoProvider and MainSchedulerProvider below follow the same rule.
   */
  private static class IoSchedulerProvider implements Provider<Scheduler> {
    private final RegisterProvisions parentComponent;

    IoSchedulerProvider(RegisterProvisions parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          parentComponent.ioScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoginDaoProvider implements Provider<LoginDao> {
    private final RegisterProvisions parentComponent;

    LoginDaoProvider(RegisterProvisions parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public LoginDao get() {
      return Preconditions.checkNotNull(
          parentComponent.loginDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MainSchedulerProvider implements Provider<Scheduler> {
    private final RegisterProvisions parentComponent;

    MainSchedulerProvider(RegisterProvisions parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          parentComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
