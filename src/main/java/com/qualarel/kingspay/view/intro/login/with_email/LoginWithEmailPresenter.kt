/*
 * Turns the typed login name, the password and login presses into a login request and result
 * streams for the UI. The setters push trimmed text into behaviour subjects. Each login() call
 * samples the latest validation, and only a passing press builds a request from the latest
 * credentials and sends it through the DAO. Success, error and per-field validation streams are
 * delivered on the UI scheduler.
 */
package com.qualarel.kingspay.view.intro.login.with_email

import authentication.Authentication
import com.qualarel.kingspay.dao.LoginDao
import com.qualarel.kingspay.tools.extensions.CountryCodeSolver
import com.qualarel.kingspay.tools.extensions.toStringPhoneNumberOption
import com.qualarel.kingspay.tools.extensions.onlyLeft
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.toObservableWithLoading
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.util.isEmail
import com.qualarel.kingspay.util.isPasswordValid
import com.qualarel.kingspay.util.validateEmail
import com.qualarel.kingspay.util.validatePassword
import com.qualarel.kingspay.util.validatePhoneNumber
import com.qualarel.kingspay.util.validateUsername
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class LoginWithEmailPresenter(uiScheduler: Scheduler,
                              networkScheduler: Scheduler,
                              currentLoggedInUserDao: LoginDao,
                              countryCodeSolver: CountryCodeSolver)  {

    private val loginSubject = PublishSubject.create<Unit>()

    /**
     * Both subjects start as empty strings, so combineLatest emits ("", "") at once and a press
     * before any typing still has values to sample.
     */
    private val loginNameSubject = BehaviorSubject.createDefault("")
    private val passwordSubject = BehaviorSubject.createDefault("")
    private val credentials = Observable.combineLatest(loginNameSubject, passwordSubject,
            BiFunction { username: String, password: String -> username to password }).share()

    /**
     * Classifies the name in the same order as the request builder: a phone number if
     * normalisation succeeds, else an email, else a username. replay(1).refCount() gives the
     * latest result to each stream that samples it while any of them is subscribed.
     */
    private val loginTypeValidationObservable = loginNameSubject.map { input ->
        val normalizedPhoneNumber = input.toStringPhoneNumberOption(countryCodeSolver::getNumberWithGuessedCountryCode)
        when {
            normalizedPhoneNumber.isDefined() -> normalizedPhoneNumber.get().validatePhoneNumber()
            input.isEmail() -> input.validateEmail()
            else -> input.validateUsername()
        }
    }.replay(1).refCount()

    /**
     * Drops a press unless the name validation result is empty and the password passes
     * isPasswordValid, so invalid input never reaches the DAO.
     */
    private val validCredentials = loginSubject.takeLatestFrom(loginTypeValidationObservable, passwordSubject)
            .filter { (emailValidation, password) ->
                emailValidation.isEmpty() && password.isPasswordValid()
            }

    /**
     * The sampled validation values only gate the press; the name and password that are sent are
     * read again from credentials.
     */
    private val loginObservable = validCredentials.takeLatestFrom(credentials)
            .map { pair ->
                val (loginName, password) = pair
                val normalizedPhoneNumber = loginName.toStringPhoneNumberOption({ countryCodeSolver.getNumberWithGuessedCountryCode(loginName) })
                val builder = Authentication.LogInRequest.newBuilder()
                // Phone takes priority over email: a name that normalises to a phone number is
                // sent as phone data even if it also matches isEmail.
                if (normalizedPhoneNumber.isDefined()) {
                    val phoneLogInDataBuilder = Authentication.LogInRequest.PhoneLogInData.newBuilder()
                    phoneLogInDataBuilder.phoneNumber = normalizedPhoneNumber.get()
                    phoneLogInDataBuilder.password = password
                    builder.setPhone(phoneLogInDataBuilder.build())
                } else {
                    if (loginName.isEmail()) {
                        val emailLogInDataBuilder = Authentication.LogInRequest.EmailLogInData.newBuilder()
                        emailLogInDataBuilder.email = loginName
                        emailLogInDataBuilder.password = password
                        builder.setEmail(emailLogInDataBuilder.build())
                    } else {
                        val usernameLogInDataBuilder = Authentication.LogInRequest.UsernameLogInData.newBuilder()
                        // A leading "@" is not part of the username
                        usernameLogInDataBuilder.username = loginName.removePrefix("@")
                        usernameLogInDataBuilder.password = password
                        builder.setUsername(usernameLogInDataBuilder.build())
                    }
                }
                // The switchMap below drops the previous call's stream when a newer request
                // arrives. share() lets loginSuccess and loginError split one call instead of each
                // starting its own.
                builder.build()
            }
            .switchMap { loginRequest ->
                currentLoggedInUserDao.logIn(loginRequest).toObservableWithLoading()
            }.share()

    /**
     * Because of the trim, surrounding spaces affect neither validation nor the request.
     */
    fun setUsername(username: String)  {
        loginNameSubject.onNext(username.trim())
    }

    fun setPassword(password: String) {
        passwordSubject.onNext(password.trim())
    }

    fun login() {
        loginSubject.onNext(Unit)
    }


    val loginSuccess = loginObservable.onlyRight()
            .observeOn(uiScheduler)

    val loginError = loginObservable.onlyLeft()
            .observeOn(uiScheduler)

    /**
     * Emits only on a press, so field errors appear after login() is called, not while the user is
     * typing.
     */
    val loginNameValidation = loginSubject.takeLatestFrom(loginTypeValidationObservable)
        .observeOn(uiScheduler)

    val passwordValidation = loginSubject.takeLatestFrom(passwordSubject)
        .map(String::validatePassword)
        .observeOn(uiScheduler)

}
