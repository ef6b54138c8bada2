/*
 * Builds the SMS verification presenter for the register flow and injects it into fragments,
 * taking every dependency from a RegisterProvisions object. The builder must receive the
 * provisions before build(), which otherwise throws IllegalStateException. initialize creates
 * three lookups that each ask the provisions for one value when their get() runs and reject null.
 * It then wraps the presenter factory in DoubleCheck, so one presenter is created per component
 * and handed to every fragment passed to inject.
 */
package com.qualarel.kingspay.view.intro.register.component;

import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.dao.TimeLockDao;
import com.qualarel.kingspay.view.intro.base.BaseSmsVerificationFragment_MembersInjector;
import com.qualarel.kingspay.view.intro.register.RegisterProvisions;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RegisterComponentImpl implements RegisterComponent {
  /**
   * Asks the provisions for a LoginDao on each get(). This lookup is used only by the cached
   * presenter factory, so in practice it is read once per component.
   */
  private Provider<LoginDao> loginDaoProvider;

  private Provider<TimeLockDao> timeLockDaoProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * DoubleCheck caches this provider. The first get() builds the presenter, and later calls,
   * including injections into new fragments, return that same instance.
   */
  private Provider<SmsVerificationPresenter> presenterProvider;

  private RegisterComponentImpl(RegisterComponentBuilder builder) {
    initialize(builder);
  }

  public static RegisterComponentBuilder builder() {
    return new RegisterComponentBuilder();
  }

  /**
   * The three lookups must exist before the presenter factory captures them. Nothing is read from
   * the provisions yet, because each lookup waits until its get() runs.
   */
  private void initialize(final RegisterComponentBuilder builder) {

    this.loginDaoProvider = new LoginDaoProvider(builder.registerProvisions);
    this.timeLockDaoProvider = new TimeLockDaoProvider(builder.registerProvisions);
    this.schedulerProvider = new SchedulerProvider(builder.registerProvisions);
    this.presenterProvider = DoubleCheck.provider(RegisterPresenterFactory.create(loginDaoProvider, timeLockDaoProvider, schedulerProvider));
  }

  private SmsVerificationFragment injectFragment(SmsVerificationFragment instance) {
    // The first call here creates the presenter, which pulls all three dependencies from the
    // provisions. A null from any of them surfaces as a NullPointerException at this point.
    BaseSmsVerificationFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SmsVerificationFragment baseSmsVerificationFragment) {
    injectFragment(baseSmsVerificationFragment);
  }

  public static final class RegisterComponentBuilder {
    private RegisterProvisions registerProvisions;


    private RegisterComponentBuilder() {
    }

    @Deprecated
    public RegisterComponentBuilder module(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * checkNotNull rejects null at once, so the field is either unset or non-null.
     */
    public RegisterComponentBuilder registerComponent(RegisterProvisions registerProvisions) {
      this.registerProvisions = Preconditions.checkNotNull(registerProvisions);
      return this;
    }

    public RegisterComponent build() {
      // The unset case must fail here, because every lookup provider dereferences the provisions
      // without checking them.
      if (registerProvisions == null) {
        throw new IllegalStateException(RegisterProvisions.class.getCanonicalName() + " must be set");
      }
      return new RegisterComponentImpl(this);
    }
  }

  private static class LoginDaoProvider implements Provider<LoginDao> {
    private final RegisterProvisions registerProvisions;

    LoginDaoProvider(RegisterProvisions registerProvisions) {
      this.registerProvisions = registerProvisions;
    }

    @Override
    public LoginDao get() {
      // Without the check below, a null from the provisions would reach the presenter constructor.
      // The check turns it into an immediate NullPointerException instead.
      LoginDao provided = registerProvisions.loginDao();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class TimeLockDaoProvider implements Provider<TimeLockDao> {
    private final RegisterProvisions registerProvisions;

    TimeLockDaoProvider(RegisterProvisions registerProvisions) {
      this.registerProvisions = registerProvisions;
    }

    @Override
    public TimeLockDao get() {
      // The same null rule applies: a missing TimeLockDao fails here, before the presenter is
      // built.
      TimeLockDao provided = registerProvisions.timeLockDao();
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
      // Supplies the main scheduler, not the IO one, as the presenter's scheduler argument.
      Scheduler provided = registerProvisions.mainScheduler();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
