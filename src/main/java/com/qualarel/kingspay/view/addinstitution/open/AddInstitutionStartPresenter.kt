/*
 * Collects a name, country and password for a new institution, validates them when next is
 * pressed, and saves valid values through an institution DAO. The setter methods push values into
 * subjects. Each next click is combined with the stored field values and mapped to either a list
 * of field errors or the validated triple. Errors flow to the view, and valid data flows to the
 * DAO, with the save reported as Unit. Every stream exposed to the view is observed on the UI
 * scheduler.
 */
package com.qualarel.kingspay.view.addinstitution.open

import com.qualarel.kingspay.dao.RecipientsDaos
import com.qualarel.kingspay.model.CountryData
import com.qualarel.kingspay.model.InstitutionDraft
import com.qualarel.kingspay.tools.extensions.onlyLeft
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.plusIf
import com.qualarel.kingspay.tools.extensions.switchMapToSingle
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.view.addinstitution.AddInstitutionInteractor
import com.kingschat.kingspay.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.funktionale.either.Either

class AddInstitutionStartPresenter(private val recipientsDaos: RecipientsDaos,
                                   private val uiScheduler: Scheduler,
                                   private val addInstitutionInteractor: AddInstitutionInteractor) {

    /**
     * Behavior subjects keep the last value, so a field may be set before the next click, and the
     * latest value is used.
     */
    private val nameSubject = BehaviorSubject.create<String>()
    private val countrySubject = BehaviorSubject.create<CountryData>()
    private val passwordSubject = BehaviorSubject.create<String>()
    /**
     * A publish subject keeps no value, so clicks made while nothing is subscribed are dropped.
     */
    private val nextClickedSubject = PublishSubject.create<Unit>()
    private val validationEitherObservable : Observable<Either<List<FieldError>, Triple<String, CountryData, String>>>
    private val updateRequestDataObservable : Observable<InstitutionDraft>

    val institutionDraftObservable : Single<InstitutionDraft>
    val validationErrorsObservable : Observable<List<FieldError>>
    val updateResultObservable : Observable<Unit>

    init {
        // Shared because both the error stream and the update stream subscribe to it, so one
        // upstream subscription validates each click once for both.
        validationEitherObservable = nextClickedSubject
                .takeLatestFrom(nameSubject,
                countrySubject,
                passwordSubject)
                .map<Either<List<FieldError>, Triple<String, CountryData, String>>> { (name, country, password) ->
                    val errors = emptyList<FieldError>()
                            .plusIf(FieldError.EMPTY_NAME) { name.isEmpty() }
                            .plusIf(FieldError.TOO_SHORT_PASSWORD) { password.length < 5 }

                    // Errors accumulate, so an empty name with the password "abcd" (length 4)
                    // yields both EMPTY_NAME and TOO_SHORT_PASSWORD. Only an empty list lets the
                    // triple through as right.
                    if (errors.isNotEmpty()) {
                        Either.left(errors)
                    } else {
                        Either.right(Triple(name, country, password))
                    }
                }
                .share()

        // Each valid triple is passed to addBaseInstitutionData on a DAO taken from the right
        // values of the create-institution DAO stream. Sharing lets several subscribers reuse one
        // save per click.
        updateRequestDataObservable = validationEitherObservable.onlyRight()
                .flatMapSingle { (name, countryData, password) ->
                    recipientsDaos.createInstitutionDaoObservable
                            .onlyRight()
                            .switchMapToSingle { dao ->
                                dao.addBaseInstitutionData(name, countryData, password)
                            }
                }
                .share()

        // Loads the draft independently of the click flow and only switches the thread it is
        // observed on.
        institutionDraftObservable = addInstitutionInteractor.loadInitialData()
                .observeOn(uiScheduler)

        validationErrorsObservable = validationEitherObservable.onlyLeft()
                .observeOn(uiScheduler)

        updateResultObservable = updateRequestDataObservable.map(InstitutionDraftIgnorer)
                .observeOn(uiScheduler)
    }

    fun setCountryData(countryData: CountryData) = countrySubject.onNext(countryData)

    fun setName(name: String) = nameSubject.onNext(name)

    fun setPassword(password: String) = passwordSubject.onNext(password)

    fun onNextClicked() = nextClickedSubject.onNext(Unit)

    // Maps each created draft to Unit
    private object InstitutionDraftIgnorer : Function<InstitutionDraft, Unit> {
        override fun apply(t: InstitutionDraft) {
            ignoreDraft(t)
        }

        fun ignoreDraft(it: InstitutionDraft) {

        }
    }

    /**
     * Each error carries the string resource id the view shows for it.
     */
    enum class FieldError(val errorMessageId : Int){
        EMPTY_NAME(R.string.field_cannot_be_empty),
        TOO_SHORT_PASSWORD(R.string.field_too_short_password)
    }
}
