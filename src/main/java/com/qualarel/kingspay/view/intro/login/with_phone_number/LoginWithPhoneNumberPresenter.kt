/*
 * Turns country-code and phone-number input, plus verify and resend clicks, into UI-ready streams
 * for a phone login screen. The setters push into subjects, and registerDataObservable combines
 * the latest prefix and number into one RegistrationData. Each verify click samples that data,
 * drops numbers that fail validation and asks the DAO whether the number exists. The shared result
 * splits into verifiedPhoneNumber and errors. validationErrors reports a validation message on
 * every verify or resend click. All outputs are delivered on the UI scheduler.
 */
package com.qualarel.kingspay.view.intro.login.with_phone_number

import com.qualarel.kingspay.dao.LoginDao
import com.qualarel.kingspay.model.CountryData
import com.qualarel.kingspay.tools.extensions.formatCountryCode
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.onlyLeft
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.tools.extensions.toObservableWithLoading
import com.qualarel.kingspay.util.validatePhoneNumber
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class LoginWithPhoneNumberPresenter(uiScheduler: Scheduler, currentLoggedInUserDao: LoginDao){

    private val loginDao = currentLoggedInUserDao
    private val verificationSubject = PublishSubject.create<Unit>()
    private val phoneNumberSubject = BehaviorSubject.createDefault<String>("")
    /**
     * The default values let combineLatest emit before the user has set either field.
     */
    private val countryCodeSubject = BehaviorSubject.createDefault<CountryData>(CountryData("", ""))
    private val resendSubject = PublishSubject.create<Unit>()

    /**
     * replay(1) hands each new subscriber the current combination at once. refCount keeps a single
     * upstream subscription while at least one subscriber is attached.
     */
    private val registerDataObservable = Observable.combineLatest(countryCodeSubject as Observable<CountryData>,
            phoneNumberSubject,
            BiFunction { countryCode: CountryData, phoneNumber: String ->
                LoginDao.RegistrationData(countryCode = formatCountryCode(countryCode.countryPhonePrefix), phoneNumber = phoneNumber)
            }
    ).replay(1).refCount()

    // Only numbers that pass validation are checked against the backend
    private val verificationResult = verificationSubject
            .takeLatestFrom(registerDataObservable)
            .filter { (it.countryCode + it.phoneNumber).validatePhoneNumber().isEmpty() }
            .flatMap { user ->
                loginDao.verifyIfNumberExistSingle(user)
                        .toObservableWithLoading()
                        .mapRight { user.countryCode + user.phoneNumber }
            }
            .share()

    val verifiedPhoneNumber =
            verificationResult.onlyRight()
                    .takeLatestFrom(registerDataObservable)
                    .map { it.countryCode + it.phoneNumber }
                    .observeOn(uiScheduler)

    /**
     * This stream and verifiedPhoneNumber both read the shared verificationResult. While both are
     * subscribed, one verify click triggers a single DAO request.
     */
    val errors =
            verificationResult.onlyLeft()
                    .observeOn(uiScheduler)

    val validationErrors =
            Observable.merge(resendSubject, verificationSubject)
                    .takeLatestFrom(registerDataObservable)
                    .map {
                        // A blank number is validated as an empty string rather than as the
                        // country prefix alone.
                        if (it.phoneNumber.isBlank()) {
                            return@map ""
                        }
                        return@map it.countryCode + it.phoneNumber
                    }
                    .map { it.validatePhoneNumber() }
                    .observeOn(uiScheduler)

    fun setCountryCode(countryCode: CountryData) {
        countryCodeSubject.onNext(countryCode)
    }

    fun setPhoneNumber(phoneNumber: String) {
        phoneNumberSubject.onNext(phoneNumber)
    }

    fun resendCode() {
        resendSubject.onNext(Unit)
    }

    /**
     * PublishSubject drops the click if nothing is subscribed to the output streams yet.
     */
    fun verify() {
        verificationSubject.onNext(Unit)
    }
}
