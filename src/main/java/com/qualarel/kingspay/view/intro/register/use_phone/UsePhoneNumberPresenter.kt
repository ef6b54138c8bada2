/*
 * Turns country and phone input into phone-verification requests and validation results for a
 * registration screen. The setters push into subjects, and combineLatest merges the latest country
 * and number into RegistrationData, which refresh and verify taps draw from through
 * takeLatestFrom. A verify tap feeds two chains: one maps the number to a validation error option,
 * and the other passes only numbers with no validation error to LoginDao. The shared result of
 * that call is split into success and error streams, all delivered on the UI scheduler.
 */
package com.qualarel.kingspay.view.intro.register.use_phone

import com.qualarel.kingspay.dao.LoginDao
import com.qualarel.kingspay.model.CountryData
import com.qualarel.kingspay.tools.extensions.formatCountryCode
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.tools.extensions.toObservableWithLoading
import com.qualarel.kingspay.util.ValidationError
import com.qualarel.kingspay.util.validatePhoneNumber
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.funktionale.either.Either

class UsePhoneNumberPresenter(
        uiScheduler: Scheduler, networkScheduler: Scheduler,
        currentLoggedInUserDao: LoginDao) {
    private val loginDao: LoginDao
    private val verificationSubject: PublishSubject<Unit>
    private val phoneNumberSubject: BehaviorSubject<String>
    private val countrySubject: BehaviorSubject<CountryData>
    private val refreshSubject: PublishSubject<Unit>
    private val registerDataObservable: Observable<LoginDao.RegistrationData>
    private val verificationObservable: Observable<Either<com.obrenia.errorhandler.AppError, String>>

    val validationErrors: Observable<org.funktionale.option.Option<ValidationError>>
    val verificationSuccess: Observable<String>
    val verificationError: Observable<org.funktionale.option.Option<com.obrenia.errorhandler.AppError>>

    init {
        this.loginDao = currentLoggedInUserDao
        verificationSubject = PublishSubject.create()
        // The defaults let combineLatest emit as soon as it is subscribed, before either setter
        // has been called.
        phoneNumberSubject = BehaviorSubject.createDefault("")
        countrySubject = BehaviorSubject.createDefault(CountryData("", ""))
        refreshSubject = PublishSubject.create()

        // share keeps one upstream subscription for both chains that read registration data.
        registerDataObservable = Observable.combineLatest(countrySubject, phoneNumberSubject, RegisterDataCombiner)
                .share()

        verificationObservable = verificationSubject
                .subscribeOn(networkScheduler)
                .takeLatestFrom(registerDataObservable)
                .filter(PhoneValidityFilter)
                .flatMap { registerData ->
                    loginDao.verifyPhoneSingle(registerData)
                            .mapRight {
                                "${registerData.countryCode}${registerData.phoneNumber}"
                            }
                            .toObservableWithLoading()
                }.share()

        verificationSuccess = verificationObservable
                .onlyRight()
                .observeOn(uiScheduler)

        verificationError = verificationObservable
                .mapToLeftOption()
                .observeOn(uiScheduler)

        // verify feeds this chain as well as the verification chain, so a tap on an invalid number
        // both shows the error here and is dropped by PhoneValidityFilter; refresh only
        // revalidates.
        validationErrors = Observable.merge(refreshSubject, verificationSubject)
                .takeLatestFrom(registerDataObservable)
                .map(RegisterDataToPhone)
                .map(PhoneValidationMapper)
                .observeOn(uiScheduler)

    }

    fun setCountry(countryCode: CountryData) {
        countrySubject.onNext(countryCode)
    }

    fun setPhoneNumber(phoneNumber: String) {
        phoneNumberSubject.onNext(phoneNumber)
    }

    fun refresh() {
        refreshSubject.onNext(Unit)
    }

    fun verify() {
        verificationSubject.onNext(Unit)
    }

    private object RegisterDataCombiner : BiFunction<CountryData, String, LoginDao.RegistrationData> {
        override fun apply(countryData: CountryData, phoneNumber: String): LoginDao.RegistrationData {
            // formatCountryCode is applied to the country's phone prefix here, so every downstream
            // consumer sees the formatted code.
            return LoginDao.RegistrationData(countryCode = formatCountryCode(countryData.countryPhonePrefix),
                    phoneNumber = phoneNumber)
        }
    }

    private object RegisterDataToPhone : Function<LoginDao.RegistrationData, String> {
        override fun apply(it: LoginDao.RegistrationData): String {
            return it.countryCode + it.phoneNumber
        }

    }

    private object PhoneValidationMapper : Function<String, org.funktionale.option.Option<ValidationError>> {
        override fun apply(it: String): org.funktionale.option.Option<ValidationError> = it.validatePhoneNumber()

    }

    private object PhoneValidityFilter : Predicate<LoginDao.RegistrationData> {
        override fun test(it: LoginDao.RegistrationData): Boolean {
            val phoneNumber = it.countryCode + it.phoneNumber
            return phoneNumber.validatePhoneNumber().isEmpty()
        }

    }

}
