/*
 * Dagger component that injects a DetailsFragment with a PasswordPresenter built from a
 * RegisterProvisions parent's schedulers and LoginDao, plus a FormValidator. The builder must
 * receive the parent before build(); the constructor then chains providers so that the presenter
 * factory pulls from the scheduler, validator and LoginDao providers. The validator and presenter
 * providers are both memoized, so a component instance reuses one of each across inject calls.
 */
package com.qualarel.kingspay.view.intro.register.password;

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

public final class DaggerPasswordComponent implements PasswordComponent {
  private Provider<Scheduler> mainSchedulerProvider;

  private Provider<Scheduler> ioSchedulerProvider;

  private Provider<FormValidator> errorHandlerProvider;

  private Provider<LoginDao> loginDaoProvider;

  private Provider<PasswordPresenter> presenterProvider;

  private DaggerPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.mainSchedulerProvider = new MainSchedulerProvider(builder.parentComponent);
    this.ioSchedulerProvider = new IoSchedulerProvider(builder.parentComponent);
    // The FormValidator is built from the main scheduler and memoized by DoubleCheck, so the
    // presenter created below receives the single validator held by this component.
    this.errorHandlerProvider =
        DoubleCheck.provider(ValidatorFactory.create(mainSchedulerProvider));
    this.loginDaoProvider = new LoginDaoProvider(builder.parentComponent);
    // Also memoized: the first get() constructs the presenter and pulls each dependency once, and
    // later calls return that same presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            PasswordPresenterFactory.create(
                mainSchedulerProvider, ioSchedulerProvider, errorHandlerProvider, loginDaoProvider));
  }

  private DetailsFragment injectDetailsFragment(DetailsFragment fragment) {
    // The presenter is stored through BaseFillInformationFragment_MembersInjector.injectHelper;
    // this component sets no other field on the fragment.
    BaseFillInformationFragment_MembersInjector.injectHelper(fragment, presenterProvider.get());
    return fragment;
  }

  @Override
  public void inject(DetailsFragment fragment) {
    injectDetailsFragment(fragment);
  }

  public static final class Builder {
    private RegisterProvisions parentComponent;

    private Builder() {}

    public PasswordComponent build() {
      // Without setParentComponent, build() throws IllegalStateException naming
      // RegisterProvisions; setParentComponent itself rejects null with NullPointerException.
      if (parentComponent == null) {
        throw new IllegalStateException(RegisterProvisions.class.getCanonicalName() + " must be set");
      }
      return new DaggerPasswordComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder setBaseModule(FragmentModule fragmentModule) {
      // Accepts a non-null module only to check it; nothing is stored.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder setParentComponent(RegisterProvisions registerProvisions) {
      this.parentComponent = Preconditions.checkNotNull(registerProvisions);
      return this;
    }
  }

  /**
   * Each get() reads the IO scheduler from the parent again, and a null result raises
   * NullPointerException. The LoginDao and main scheduler providers below work the same way.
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
