/*
 * Registration view model for the phone path. Each submit takes one snapshot of the current login
 * data, drops it when the name, username or password fails the checks, and otherwise sends it to
 * registerWithPhone. One shared result stream is split into successes for submitEvents and errors
 * for loginResult, both delivered on uiScheduler.
 */
package com.qualarel.kingspay.view.intro.register.phone

import com.qualarel.kingspay.dao.LoginDao
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.toObservableWithLoading
import com.qualarel.kingspay.util.FormValidator
import com.qualarel.kingspay.util.isPasswordValid
import com.qualarel.kingspay.view.intro.base.RegistrationViewModel
import com.obrenia.errorhandler.AppError
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import org.funktionale.either.Either

class RegisterPresenter (
        uiScheduler: Scheduler,
        networkScheduler: Scheduler,
        registerValidationManager: FormValidator,
        currentLoggedInUserDao: LoginDao
) : RegistrationViewModel(registerValidationManager) {

    /**
     * switchMap with take(1) reads the login data once per submit; a newer submit replaces a
     * pending read. Failed checks are dropped silently, and flatMap lets overlapping requests all
     * complete.
     */
    protected val registerResultObservable = submitSubject.subscribeOn(networkScheduler)
            .switchMap { loginData.take(1) }
            .filter(CredentialsValidFilter)
            .flatMap(RegisterRequestMapper(currentLoggedInUserDao))
            .share()

    /**
     * Example: an empty fullName, or a password failing isPasswordValid, returns false, so nothing
     * is sent and no error is emitted.
     */
    private object CredentialsValidFilter : Predicate<LoginDao.RegistrationData> {
        override fun test(registration: LoginDao.RegistrationData): Boolean =
                registration.fullName.isNotEmpty() &&
                        registration.username.isNotEmpty() &&
                        registration.password.isPasswordValid()
    }

    override val submitEvents = registerResultObservable.onlyRight().observeOn(uiScheduler)
    override val loginResult = registerResultObservable.mapToLeftOption().observeOn(uiScheduler)

    /**
     * Wraps the single registration request as an observable through toObservableWithLoading so
     * flatMap can merge its results into the shared stream.
     */
    private class RegisterRequestMapper(private val registrationDao: LoginDao) : Function<LoginDao.RegistrationData, ObservableSource<out Either<AppError, Unit>>> {
        override fun apply(registration: LoginDao.RegistrationData): ObservableSource<out Either<AppError, Unit>> =
                registrationDao.registerWithPhone(registration).toObservableWithLoading()
    }
}
