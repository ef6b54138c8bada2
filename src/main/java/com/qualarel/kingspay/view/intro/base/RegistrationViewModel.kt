/*
 * Holds registration form state as reactive streams that concrete registration screens share. The
 * setters push trimmed text into BehaviorSubjects. The validate calls and submit fire
 * PublishSubject triggers. The FormValidator turns each field's value, its own trigger and the
 * common submit trigger into an error stream. The four values are also combined into one
 * RegistrationData stream, which subclasses use together with the submitEvents and loginResult
 * streams they define.
 */
package com.qualarel.kingspay.view.intro.base

import com.qualarel.kingspay.dao.LoginDao
import com.qualarel.kingspay.util.FormValidator
import com.qualarel.kingspay.util.ValidationError
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import io.reactivex.functions.Function4
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.funktionale.option.Option

open abstract class RegistrationViewModel(registerValidationManager: FormValidator) {

    protected val submitSubject = PublishSubject.create<Unit>()

    private val emailSubject = BehaviorSubject.createDefault("")
    private val fullNameSubject = BehaviorSubject.createDefault("")
    private val usernameSubject = BehaviorSubject.createDefault("")
    private val passwordSubject = BehaviorSubject.createDefault("")

    private val validateEmailSubject = PublishSubject.create<Unit>()
    private val validateFullNameSubject = PublishSubject.create<Unit>()
    private val validateUsernameSubject = PublishSubject.create<Unit>()
    private val validatePasswordSubject = PublishSubject.create<Unit>()

    fun validateEmail() = validateEmailSubject.onNext(Unit)
    fun setEmail(email: String) = emailSubject.onNext(email.trim())

    fun validateFullName() = validateFullNameSubject.onNext(Unit)
    fun setFullName(fullName: String) = fullNameSubject.onNext(fullName.trim())

    fun setPassword(password: String) = passwordSubject.onNext(password.trim())

    abstract val submitEvents: Observable<Unit>
    fun validatePassword() = validatePasswordSubject.onNext(Unit)

    fun submit() = submitSubject.onNext(Unit)

    fun setUsername(username: String) = usernameSubject.onNext(username.trim())
    fun validateUsername() = validateUsernameSubject.onNext(Unit)

    abstract val loginResult: Observable<Option<AppError>>

    /**
     * This is declared after the subjects it reads because property initializers run in order, and
     * moving it above them would pass nulls. The empty-string defaults let combineLatest emit as
     * soon as it is subscribed, and share keeps one upstream subscription for all observers.
     */
    protected val loginData = Observable.combineLatest(emailSubject, fullNameSubject, usernameSubject, passwordSubject, LoginDataCombiner).share()

    /**
     * Each validator receives the field's own validate trigger, its value stream and the submit
     * trigger that all four fields share.
     */
    val emailErrors = registerValidationManager.emailErrors(validateEmailSubject, emailSubject, submitSubject)
    val fullNameErrors = registerValidationManager.fullNameErrors(validateFullNameSubject, fullNameSubject, submitSubject)
    val usernameErrors = registerValidationManager.usernameErrors(validateUsernameSubject, usernameSubject, submitSubject)
    val passwordErrors = registerValidationManager.passwordErrors(validatePasswordSubject, passwordSubject, submitSubject)

    private object LoginDataCombiner : Function4<String, String, String, String, LoginDao.RegistrationData> {
        override fun apply(email: String, fullName: String, username: String, password: String) = LoginDao.RegistrationData(email, fullName, username, password)
    }

}
