/*
 * Builds the error streams for a form's email, full-name, password and username fields. Each
 * method merges the field's focus-lost events with the shared register events, so validation runs
 * when the user leaves the field or submits. The triggers are combined through takeLatestFrom with
 * the field's BehaviorSubject after each value is mapped by one of the private validator objects
 * to an Option<ValidationError>. Results are delivered on the injected uiScheduler. The same
 * registerSubject can be passed to all four methods, so one submit validates every field.
 */
package com.qualarel.kingspay.util

import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

class FormValidator(private val uiScheduler: Scheduler) {

    /**
     * The subject is mapped through EmailValidatorFunction, so each value becomes a validation
     * result before takeLatestFrom combines it with the focus-loss or register trigger. The other
     * three methods follow the same pattern.
     */
    fun emailErrors(emailFocusLostObservable: Observable<Unit>,
                    emailSubject: io.reactivex.subjects.BehaviorSubject<String>,
                    registerSubject: PublishSubject<Unit>
    ): Observable<org.funktionale.option.Option<ValidationError>> =
            Observable.merge(emailFocusLostObservable, registerSubject)
                    .takeLatestFrom(emailSubject.map(EmailValidatorFunction))
                    .observeOn(uiScheduler)

    fun fullNameErrors(fullNameFocusLostObservable: Observable<Unit>,
                       fullName: io.reactivex.subjects.BehaviorSubject<String>,
                       registerSubject: PublishSubject<Unit>
    ): Observable<org.funktionale.option.Option<ValidationError>> =
            Observable.merge(fullNameFocusLostObservable, registerSubject)
                    .takeLatestFrom(fullName.map(FullNameValidatorFunction))
                    .observeOn(uiScheduler)

    fun passwordErrors(passwordFocusLostObservable: Observable<Unit>,
                       passwordSubject: io.reactivex.subjects.BehaviorSubject<String>,
                       registerSubject: PublishSubject<Unit>
    ): Observable<org.funktionale.option.Option<ValidationError>> =
            Observable.merge(passwordFocusLostObservable, registerSubject)
                    .takeLatestFrom(passwordSubject.map(PasswordValidatorFunction))
                    .observeOn(uiScheduler)

    fun usernameErrors(usernameFocusLostObservable: Observable<Unit>,
                       usernameSubject: io.reactivex.subjects.BehaviorSubject<String>,
                       registerSubject: PublishSubject<Unit>
    ): Observable<org.funktionale.option.Option<ValidationError>> =
            Observable.merge(usernameFocusLostObservable, registerSubject)
                    .takeLatestFrom(usernameSubject.map(UsernameValidatorFunction))
                    .observeOn(uiScheduler)

    /**
     * Stateless singletons that adapt the String validation extensions to RxJava's Function, so
     * map can use them without allocating a lambda.
     */
    private object EmailValidatorFunction : Function<String, org.funktionale.option.Option<ValidationError>> {
        override fun apply(email: String) = email.validateEmail()
    }

    private object FullNameValidatorFunction : Function<String, org.funktionale.option.Option<ValidationError>> {
        override fun apply(fullName: String) = fullName.validateField()
    }

    private object PasswordValidatorFunction : Function<String, org.funktionale.option.Option<ValidationError>> {
        override fun apply(password: String) = password.validatePassword()
    }

    private object UsernameValidatorFunction : Function<String, org.funktionale.option.Option<ValidationError>> {
        override fun apply(username: String) = username.validateUsername()
    }
}
