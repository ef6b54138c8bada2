/*
 * Builds the UsePhoneNumberPresenter and injects it into fragments, taking two schedulers and a
 * LoginDao from a RegisterProvisions object. The builder needs the provisions set before build(),
 * or build() throws IllegalStateException. initialize creates lookups that each call the
 * provisions when their get() runs and reject null. It then wraps the presenter factory in
 * DoubleCheck, so every injected fragment receives the same presenter.
 */
package com.qualarel.kingspay.view.intro.register.use_phone;

import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.view.intro.register.RegisterProvisions;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class UsePhoneComponentImpl implements UsePhoneComponent {
  /**
   * Lookup for the main scheduler; it is passed first to the presenter factory.
   */
  private Provider<Scheduler> scheduler;

  /**
   * Lookup for the IO scheduler; it is passed second to the presenter factory.
   */
  private Provider<Scheduler> secondScheduler;

  private Provider<LoginDao> loginDaoProvider;

  /**
   * DoubleCheck caches this provider: the first get() builds the presenter, and later calls return
   * the same instance.
   */
  private Provider<UsePhoneNumberPresenter> presenterProvider;

  private UsePhoneComponentImpl(UsePhoneComponentBuilder builder) {
    initialize(builder);
  }

  public static UsePhoneComponentBuilder builder() {
    return new UsePhoneComponentBuilder();
  }

  private void initialize(final UsePhoneComponentBuilder builder) {

    this.scheduler = new SchedulerProvider(builder.registerProvisions);
    this.secondScheduler = new SecondSchedulerProvider(builder.registerProvisions);
    this.loginDaoProvider = new LoginDaoProvider(builder.registerProvisions);
    // The argument order must match UsePhoneNumberPresenterFactory.create: main scheduler, IO
    // scheduler, then LoginDao. Both schedulers share the type Provider<Scheduler>, so swapping
    // them would still compile but would hand each presenter parameter the other scheduler.
    this.presenterProvider = DoubleCheck.provider(UsePhoneNumberPresenterFactory.create(scheduler, secondScheduler, loginDaoProvider));
  }

  private UsePhoneNumberFragment injectFragment(UsePhoneNumberFragment instance) {
    // The first call creates the presenter and reads all three provisions; a null from any of them
    // throws NullPointerException here. Later injections reuse the same presenter.
    UsePhoneNumberFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(UsePhoneNumberFragment usePhoneNumberFragment) {
    injectFragment(usePhoneNumberFragment);
  }

  public static final class UsePhoneComponentBuilder {
    private RegisterProvisions registerProvisions;


    private UsePhoneComponentBuilder() {
    }

    @Deprecated
    public UsePhoneComponentBuilder module(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public UsePhoneComponentBuilder registerComponent(RegisterProvisions registerProvisions) {
      // checkNotNull rejects null immediately, so the field is either unset or non-null.
      this.registerProvisions = Preconditions.checkNotNull(registerProvisions);
      return this;
    }

    public UsePhoneComponent build() {
      // The lookups dereference the provisions without checking, so an unset value has to be
      // caught here.
      if (registerProvisions == null) {
        throw new IllegalStateException(RegisterProvisions.class.getCanonicalName() + " must be set");
      }
      return new UsePhoneComponentImpl(this);
    }
  }

  private static class LoginDaoProvider implements Provider<LoginDao> {
    private final RegisterProvisions registerProvisions;

    LoginDaoProvider(RegisterProvisions registerProvisions) {
      this.registerProvisions = registerProvisions;
    }

    @Override
    public LoginDao get() {
      LoginDao provided = registerProvisions.loginDao();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class SchedulerProvider implements Provider<Scheduler> {
    private final RegisterProvisions registerProvisions;

    SchedulerProvider(RegisterProvisions registerProvisions) {
      this.registerProvisions = registerProvisions;
    }

    @Override
    public Scheduler get() {
      // Reads mainScheduler(), which feeds the presenter's first scheduler parameter.
      Scheduler provided = registerProvisions.mainScheduler();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class SecondSchedulerProvider implements Provider<Scheduler> {
    private final RegisterProvisions registerProvisions;

    SecondSchedulerProvider(RegisterProvisions registerProvisions) {
      this.registerProvisions = registerProvisions;
    }

    @Override
    public Scheduler get() {
      // Reads ioScheduler(), unlike SchedulerProvider, which reads mainScheduler(); this feeds the
      // presenter's second scheduler parameter.
      Scheduler provided = registerProvisions.ioScheduler();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
