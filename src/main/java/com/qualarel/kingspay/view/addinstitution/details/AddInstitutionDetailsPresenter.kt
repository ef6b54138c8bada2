/*
 * Turns the bio screen's input into validation errors, a saved draft and navigation signals.
 * bioChanged, onNextClicked and onSkipClicked push into subjects, and a next click pairs with the
 * latest bio to be validated into an Either. Left values feed errorsObservable. Right values are
 * written through the create-institution DAO's addDetails, and each result, like each skip, fires
 * navigationObservable. The public streams are observed on the UI scheduler, so subscribers can
 * touch views.
 */
package com.qualarel.kingspay.view.addinstitution.details

import com.qualarel.kingspay.dagger.UiScheduler
import com.qualarel.kingspay.dagger.fragment.FragmentScope
import com.qualarel.kingspay.dao.RecipientsDaos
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
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import org.funktionale.either.Either

@FragmentScope
class AddInstitutionDetailsPresenter @Inject constructor(private val recipientsDaos: RecipientsDaos,
                                                         @UiScheduler private val uiScheduler: Scheduler,
                                                         private val addInstitutionInteractor: AddInstitutionInteractor
) {
    /**
     * Keeps the most recent bio, so a later next click can read it even when the text changed
     * earlier.
     */
    private val bioSubject: BehaviorSubject<String> = BehaviorSubject.create()
    private val nextClickedSubject: PublishSubject<Unit> = PublishSubject.create()
    private val skipClickedSubject: PublishSubject<Unit> = PublishSubject.create()

    fun bioChanged(bio: String) {
        bioSubject.onNext(bio)
    }

    fun onNextClicked() {
        nextClickedSubject.onNext(Unit)
    }

    fun onSkipClicked() {
        skipClickedSubject.onNext(Unit)
    }

    /**
     * This must stay below the subjects, because property initializers run top to bottom and an
     * earlier declaration would read null subjects. For example, a next click with bio "" emits
     * Left([EMPTY_BIO]), while "Hi" emits Right("Hi").
     */
    private val validationEitherObservable: Observable<Either<List<FieldError>, String>> = nextClickedSubject
            .takeLatestFrom(bioSubject)
            .map<Either<List<FieldError>, String>> { bio ->
                var errors = emptyList<FieldError>()
                errors = errors.plusIf(FieldError.EMPTY_BIO) { bio.isEmpty() }
                if (errors.isNotEmpty()) {
                    Either.left(errors)
                } else {
                    Either.right(bio)
                }
            }
            .share()

    /**
     * Because validationEitherObservable is shared, this branch and errorsObservable reuse one
     * validation per click. For each valid bio, this takes the DAO from the right values of
     * createInstitutionDaoObservable and calls addDetails(bio).
     */
    private val institutionDraftObservable: Observable<InstitutionDraft> = validationEitherObservable
            .onlyRight()
            .flatMapSingle { bio ->
                recipientsDaos.createInstitutionDaoObservable
                        .onlyRight()
                        .switchMapToSingle { dao -> dao.addDetails(bio) }
            }
            .share()

    /**
     * Comes from the interactor's initial data, and the fragment writes it into the bio edit text.
     */
    val initialBio: Single<String> = addInstitutionInteractor.loadInitialData()
            .map { it.bio }
            .observeOn(uiScheduler)

    val errorsObservable: Observable<List<FieldError>> = validationEitherObservable
            .onlyLeft()
            .observeOn(uiScheduler)

    // Emits once the draft has been updated with the bio or the step was skipped
    val navigationObservable: Observable<Unit> = Observable.merge(
            institutionDraftObservable.map { },
            skipClickedSubject
    )
            .observeOn(uiScheduler)

    /**
     * errorMessageId is a string resource that the fragment resolves with getString.
     */
    enum class FieldError(val errorMessageId: Int) {
        EMPTY_BIO(R.string.field_cannot_be_empty);
    }
}
