/*
 * Dagger component that injects a ConfirmEmailFragment using dependencies exposed by a
 * RegisterProvisions parent. builder() collects the parent, build() checks that it was given, and
 * the constructor wires providers that read the schedulers and the LoginDao from that parent each
 * time they are asked. The presenter provider is memoized, so one component instance hands the
 * same ConfirmEmailPresenter to every fragment it injects, while the IntercomHelper is fetched
 * from the parent at each inject call.
 */
package com.qualarel.kingspay.view.intro.register.confirm_email;

import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.helpers.IntercomHelper;
import com.qualarel.kingspay.view.intro.register.RegisterProvisions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerConfirmEmailComponent implements ConfirmEmailComponent {
  private Provider<Scheduler> mainSchedulerProvider;

  private Provider<Scheduler> ioSchedulerProvider;

  private Provider<LoginDao> loginDaoProvider;

  private Provider<ConfirmEmailPresenter> presenterProvider;

  /**
   * Kept for injection time because the IntercomHelper is read from the parent directly rather
   * than through a stored provider.
   */
  private RegisterProvisions parentComponent;

  private DaggerConfirmEmailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.mainSchedulerProvider = new MainSchedulerProvider(builder.parentComponent);
    this.ioSchedulerProvider = new IoSchedulerProvider(builder.parentComponent);
    this.loginDaoProvider = new LoginDaoProvider(builder.parentComponent);
    // DoubleCheck memoizes the first presenter the factory builds, so the scheduler and LoginDao
    // providers are consulted only once for the presenter in this component.
    this.presenterProvider =
        DoubleCheck.provider(
            ConfirmEmailPresenterFactory.create(
                mainSchedulerProvider, ioSchedulerProvider, loginDaoProvider));
    this.parentComponent = builder.parentComponent;
  }

  private ConfirmEmailFragment injectConfirmEmailFragment(ConfirmEmailFragment fragment) {
    ConfirmEmailFragmentMembersInjector.injectPresenter(fragment, presenterProvider.get());
    IntercomHelper intercomHelper = parentComponent.getIntercomHelper();
    // A null IntercomHelper from the parent raises NullPointerException here, before the
    // fragment's intercomHelper field is written; the presenter field has already been set by
    // then.
    Preconditions.checkNotNull(
        intercomHelper, "Cannot return null from a non-@Nullable component method");
    ConfirmEmailFragmentMembersInjector.injectIntercomHelper(fragment, intercomHelper);
    return fragment;
  }

  @Override
  public void inject(ConfirmEmailFragment fragment) {
    injectConfirmEmailFragment(fragment);
  }

  public static final class Builder {
    private RegisterProvisions parentComponent;

    private Builder() {}

    public ConfirmEmailComponent build() {
      // Calling build() without setParentComponent fails here with IllegalStateException rather
      // than later with a null parent inside the providers.
      if (parentComponent == null) {
        throw new IllegalStateException(RegisterProvisions.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfirmEmailComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder setBaseModule(FragmentModule fragmentModule) {
      // The module argument is null-checked and then dropped; build() does not require this call.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder setParentComponent(RegisterProvisions loginInProvisions) {
      this.parentComponent = Preconditions.checkNotNull(loginInProvisions);
      return this;
    }
  }

  /**
   * Delegates to the parent on each get() without caching; a null scheduler raises
   * NullPointerException with the given message. MainSchedulerProvider and LoginDaoProvider below
   * follow the same pattern.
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
}
