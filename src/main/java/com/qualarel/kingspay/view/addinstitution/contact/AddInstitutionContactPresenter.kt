/*
 * Gathers a contact form's person, email, country prefix and phone number, and checks them when
 * the user presses next. If they pass, it hands them to the institution DAO's addContactInfo. The
 * setters push into BehaviorSubjects that keep the latest value, and each nextClicked event pulls
 * the current four values. The shared validation result splits into two outputs: failures go to
 * validationErrors, and successes drive the DAO request whose completion goes to
 * updateRequestResults. The public streams deliver on uiScheduler.
 */
package com.qualarel.kingspay.view.addinstitution.contact

import com.qualarel.kingspay.dao.RecipientsDaos
import com.qualarel.kingspay.helpers.Quadruple
import com.qualarel.kingspay.model.CountryData
import com.qualarel.kingspay.model.InstitutionDraft
import com.qualarel.kingspay.tools.extensions.onlyLeft
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.plusIf
import com.qualarel.kingspay.tools.extensions.switchMapToSingle
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.util.validation.EmailPatterns
import com.qualarel.kingspay.view.addinstitution.AddInstitutionInteractor
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.kingschat.kingspay.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.funktionale.either.Either

class AddInstitutionContactPresenter(private val recipientsDaos: RecipientsDaos,
                                     private val uiScheduler: Scheduler,
                                     private val addInstitutionInteractor: AddInstitutionInteractor) {

    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    private val personSubject = BehaviorSubject.create<String>()
    private val emailSubject = BehaviorSubject.create<String>()
    private val phonePrefixSubject = BehaviorSubject.create<CountryData>()
    private val phoneNumberSubject = BehaviorSubject.create<String>()

    private val nextClickedSubject = PublishSubject.create<Unit>()

    /**
     * Every rule is checked before returning, so one click can report several field errors at
     * once. The shared stream lets the error branch and the request branch subscribe to one
     * validation run per click instead of running it twice.
     */
    private val validationEitherObservable = nextClickedSubject.takeLatestFrom(
            personSubject,
            emailSubject,
            phonePrefixSubject,
            phoneNumberSubject)
            .map<Either<List<FieldError>, Quadruple<String, String, CountryData, String>>> { (person, email, phonePrefixData, phoneNumber) ->
                val errors = emptyList<FieldError>()
                        .plusIf(FieldError.EMPTY_PERSON, { person.isEmpty() })
                        .plusIf(FieldError.EMPTY_EMAIL, { email.isEmpty() })
                        .plusIf(FieldError.INVALID_EMAIL, { !EmailPatterns.pattern().matcher(email).matches() })
                        .plusIf(FieldError.EMPTY_PHONE, { phoneNumber.isEmpty() })
                        .plusIf(FieldError.INVALID_PHONE, { !isPhoneNumberValid(phoneNumber, phonePrefixData.countryPhonePrefix) })

                if (!errors.isEmpty()) {
                    return@map Either.left(errors)
                }

                Either.right(Quadruple(person, email, phonePrefixData, phoneNumber))
            }
            .share()

    /**
     * Loads the initial draft separately from the form streams and delivers it on the UI
     * scheduler.
     */
    val institutionDraftObservable: Single<InstitutionDraft> = addInstitutionInteractor
            .loadInitialData()
            .observeOn(uiScheduler)

    /**
     * flatMapSingle starts a separate request for each valid click, and an earlier request is not
     * cancelled by a later one. Inside each request, the DAO comes from the Right values of
     * createInstitutionDaoObservable.
     */
    private val updateRequestDataObservable = validationEitherObservable
            .onlyRight()
            .flatMapSingle  { (person, email, phonePrefixData, phoneNumber) ->
                recipientsDaos.createInstitutionDaoObservable
                        .onlyRight()
                        .switchMapToSingle { it.addContactInfo(person, email, phonePrefixData, phoneNumber) }
            }.share()

    val validationErrors: Observable<List<FieldError>> = validationEitherObservable
            .onlyLeft()
            .observeOn(uiScheduler)

    /**
     * Emits Unit after each contact update finishes, dropping whatever value the DAO call
     * returned.
     */
    val updateRequestResults: Observable<Unit> = updateRequestDataObservable
            .map { Unit }
            .observeOn(uiScheduler)


    /**
     * Maps the calling code to a region before parsing, so numbers without a leading plus are read
     * as local numbers; for example, 44 gives region GB. A parse exception yields false, so bad
     * input becomes INVALID_PHONE instead of an error that would end the validation stream.
     */
    private fun isPhoneNumberValid(phoneNumber: String, countryCode: Int): Boolean {
        val phoneNumberWithPrefix = try {
            phoneNumberUtil.parse(phoneNumber, phoneNumberUtil.getRegionCodeForCountryCode(countryCode))
        } catch (e: NumberParseException) {
            return false
        }

        return phoneNumberUtil.isValidNumber(phoneNumberWithPrefix)
    }

    fun setPhonePrefix(phonePrefix: CountryData) {
        phonePrefixSubject.onNext(phonePrefix)
    }

    fun setEmail(email: String) {
        emailSubject.onNext(email)
    }

    fun setPerson(person: String) {
        personSubject.onNext(person)
    }

    fun setPhoneNumber(phoneNumber: String) {
        phoneNumberSubject.onNext(phoneNumber)
    }

    fun nextClicked() {
        nextClickedSubject.onNext(Unit)
    }

    /**
     * errorMessageId is the string resource the view shows; all three empty-field cases share the
     * same message.
     */
    enum class FieldError(val errorMessageId: Int) {
        EMPTY_PERSON(R.string.field_cannot_be_empty),
        EMPTY_EMAIL(R.string.field_cannot_be_empty),
        INVALID_EMAIL(R.string.field_email_invalid),
        EMPTY_PHONE(R.string.field_cannot_be_empty),
        INVALID_PHONE(R.string.field_phone_invalid)

    }
}
