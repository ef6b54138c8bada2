/*
 * Creates LoginWithEmailPresenter instances from four providers: the main and IO schedulers, the
 * login DAO and the country code solver. Each get() resolves all four and constructs a new
 * presenter, so a caller that needs one shared presenter must wrap this factory, as the email
 * login component does with DoubleCheck. create() is a static shortcut for the constructor.
 */
package com.qualarel.kingspay.view.intro.login.with_email;

import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.tools.extensions.CountryCodeSolver;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class LoginWithEmailPresenterFactory implements Factory<LoginWithEmailPresenter> {
    private final Provider<Scheduler> mainScheduler;

    private final Provider<Scheduler> ioScheduler;

    private final Provider<LoginDao> loginDao;

    private final Provider<CountryCodeSolver> countryCodeSolver;

    public LoginWithEmailPresenterFactory(Provider<Scheduler> mainScheduler, Provider<Scheduler> ioScheduler,
                                          Provider<LoginDao> loginDao, Provider<CountryCodeSolver> countryCodeSolver) {
        this.mainScheduler = mainScheduler;
        this.ioScheduler = ioScheduler;
        this.loginDao = loginDao;
        this.countryCodeSolver = countryCodeSolver;
    }

    @Override
    public LoginWithEmailPresenter get() {
        // Both scheduler providers have the same type, so swapping them would still compile; keep
        // main before IO to match the presenter's constructor.
        return new LoginWithEmailPresenter(mainScheduler.get(), ioScheduler.get(), loginDao.get(), countryCodeSolver.get());
    }

    public static Factory<LoginWithEmailPresenter> create(Provider<Scheduler> mainScheduler,
                                                          Provider<Scheduler> ioScheduler, Provider<LoginDao> loginDao, Provider<CountryCodeSolver> countryCodeSolver) {
        return new LoginWithEmailPresenterFactory(mainScheduler, ioScheduler, loginDao, countryCodeSolver);
    }
}
