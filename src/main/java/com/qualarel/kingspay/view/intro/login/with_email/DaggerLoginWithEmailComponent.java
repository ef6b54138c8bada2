/*
 * Builds the email login fragment's graph on top of a LoginComponent and fills the fragment's
 * presenter field. Four small providers read the schedulers, the login DAO and the context from
 * the parent on each request, the module turns the context into a country code solver, and the
 * presenter factory combines all of them. The presenter provider is wrapped in DoubleCheck, so
 * within one component instance the presenter is built once, at the first inject, and every later
 * inject receives that same object.
 */
package com.qualarel.kingspay.view.intro.login.with_email;

import android.content.Context;

import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.tools.extensions.CountryCodeSolver;
import com.qualarel.kingspay.view.intro.login.LoginComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class DaggerLoginWithEmailComponent implements LoginWithEmailComponent {
    private Provider<Scheduler> mainSchedulerProvider;

    private Provider<Scheduler> ioSchedulerProvider;

    private Provider<LoginDao> loginDaoProvider;

    private Provider<Context> contextProvider;

    private Provider<CountryCodeSolver> countryCodeSolverProvider;

    /**
     * Memoised: the first get() builds the presenter and resolves its four inputs, later calls
     * return that instance.
     */
    private Provider<LoginWithEmailPresenter> presenterProvider;

    private DaggerLoginWithEmailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider must be assigned before the factory that takes it, since the factories keep
     * the references passed in; reordering would hand them null.
     */
    private void initialize(final Builder builder) {
        this.mainSchedulerProvider = new MainSchedulerProvider(builder.loginComponent);
        this.ioSchedulerProvider = new IoSchedulerProvider(builder.loginComponent);
        this.loginDaoProvider = new LoginDaoProvider(builder.loginComponent);
        this.contextProvider = new ContextProvider (builder.loginComponent);
        this.countryCodeSolverProvider = CountryCodeSolverFactory2.create(builder.loginWithEmailModule, contextProvider);
        this.presenterProvider = DoubleCheck.provider(LoginWithEmailPresenterFactory.create(mainSchedulerProvider, ioSchedulerProvider, loginDaoProvider, countryCodeSolverProvider));
    }

    /**
     * Resolving the presenter here is what triggers its construction on first use.
     */
    private LoginWithEmailFragment injectPresenter(LoginWithEmailFragment instance) {
        LoginWithEmailFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(LoginWithEmailFragment loginWithPhoneNumberFragment) {
        injectPresenter(loginWithPhoneNumberFragment);
    }

    /**
     * Requires the login component and the email module; the deprecated setter checks its argument
     * but stores nothing.
     */
    public static final class Builder {
        private CountryCodeSolverFactory loginWithEmailModule;

        private LoginComponent loginComponent;

        private Builder() {
        }

        @Deprecated
        public Builder setDeprecatedModule(FragmentModule deprecatedModule) {
          Preconditions.checkNotNull(deprecatedModule);
          // The module is only checked for null; this component does not use it.
          return this;
        }

        public Builder setLoginComponent(LoginComponent loginComponent) {
            this.loginComponent = Preconditions.checkNotNull(loginComponent);
            return this;
        }

        public Builder setLoginWithEmailModule(CountryCodeSolverFactory loginWithEmailModule) {
            this.loginWithEmailModule = Preconditions.checkNotNull(loginWithEmailModule);
            return this;
        }

        /**
         * Checks the email module first, so if both parts are missing the exception names
         * CountryCodeSolverFactory.
         */
        public LoginWithEmailComponent build() {
            if (loginWithEmailModule == null) {
                throw new IllegalStateException(CountryCodeSolverFactory.class.getCanonicalName() + " must be set");
            }
            if (loginComponent == null) {
                throw new IllegalStateException(LoginComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginWithEmailComponent(this);
        }
    }

    /**
     * Each of these adapters asks the parent component again on every get(), so any caching
     * depends on the parent; a null reply throws NullPointerException.
     */
    private static class LoginDaoProvider implements Provider<LoginDao> {
        private final LoginComponent loginComponent;

        LoginDaoProvider(LoginComponent loginComponent) {
            this.loginComponent = loginComponent;
        }

        @Override
        public LoginDao get() {
            return Preconditions.checkNotNull(loginComponent.loginDao(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class MainSchedulerProvider implements Provider<Scheduler> {
        private final LoginComponent loginComponent;

        MainSchedulerProvider(LoginComponent loginComponent) {
            this.loginComponent = loginComponent;
        }

        @Override
        public Scheduler get() {
            return Preconditions.checkNotNull(loginComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class IoSchedulerProvider implements Provider<Scheduler> {
        private final LoginComponent loginComponent;

        IoSchedulerProvider(LoginComponent loginComponent) {
            this.loginComponent = loginComponent;
        }

        @Override
        public Scheduler get() {
            return Preconditions.checkNotNull(loginComponent.ioScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ContextProvider implements Provider<Context> {
        private final LoginComponent loginComponent;

        ContextProvider(LoginComponent loginComponent) {
            this.loginComponent = loginComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(loginComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
