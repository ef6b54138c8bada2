package com.qualarel.kingspay.view.intro.register.password

import com.qualarel.kingspay.dao.LoginDao
import com.qualarel.kingspay.tools.extensions.toObservableWithLoading
import com.qualarel.kingspay.util.FormValidator
import com.qualarel.kingspay.util.validateEmail
import com.qualarel.kingspay.util.validateField
import com.qualarel.kingspay.util.validatePassword
import com.qualarel.kingspay.util.validateUsername
import com.qualarel.kingspay.view.intro.base.RegistrationViewModel
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.VerifyEmailError
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import org.funktionale.either.Either
import org.funktionale.option.Option

/**
 * The email sign-up step: email, full name, username and password.
 */
class PasswordPresenter(
        uiScheduler: Scheduler,
        networkScheduler: Scheduler,
        registerValidationManager: FormValidator,
        currentLoggedInUserDao: LoginDao
) : RegistrationViewModel(registerValidationManager) {

    /**
     * On each submit the current data is taken once; data that fails validation sends nothing (the
     * fields show their errors through the validators).
     */
    private val signUpResultObservable = submitSubject.subscribeOn(networkScheduler)
            .switchMap { loginData.take(1) }
            .filter(CredentialsValidFilter)
            .flatMap(SignUpRequestMapper(currentLoggedInUserDao))
            .share()

    private object CredentialsValidFilter : Predicate<LoginDao.RegistrationData> {
        override fun test(registration: LoginDao.RegistrationData): Boolean =
                registration.email.validateEmail().isEmpty() &&
                        registration.fullName.validateField().isEmpty() &&
                        registration.username.validateUsername().isEmpty() &&
                        registration.password.validatePassword().isEmpty()
    }

    /**
     * A new account waits for the confirmation of its email (VerifyEmailError, with the email and
     * token stored by LoginDao), so that result goes on to the confirmation step too.
     */
    override val submitEvents = signUpResultObservable
            .filter { it.fold({ error -> error is VerifyEmailError }, { true }) }
            .map { Unit }
            .observeOn(uiScheduler)

    override val loginResult = signUpResultObservable
            .map<Option<AppError>> { it.fold({ error -> if (error is VerifyEmailError) Option.None else Option.Some(error) }, { Option.None }) }
            .observeOn(uiScheduler)

    private class SignUpRequestMapper(private val registrationDao: LoginDao) : Function<LoginDao.RegistrationData, ObservableSource<out Either<AppError, Unit>>> {
        override fun apply(registration: LoginDao.RegistrationData): ObservableSource<out Either<AppError, Unit>> =
                registrationDao.signUp(registration).toObservableWithLoading()
    }
}
