/*
 * Turns typed email text and Next clicks into an email update on the profile dao. The latest text
 * is checked against EmailPatterns for button state. On each click, the latest text is sent to
 * editEmail, and a single shared result feeds both the success and error streams on the UI
 * scheduler.
 */
package com.qualarel.kingspay.view.payment.enteremail

import com.qualarel.kingspay.dao.ProfileDaos
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.toObservableWithLoading
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRightWithEither
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.util.validation.EmailPatterns
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.funktionale.either.Either
import javax.inject.Inject

class EnterEmailPresenter @Inject constructor(profileDaos: ProfileDaos,
                                              uiScheduler: Scheduler) {


    /**
     * BehaviorSubject keeps the last typed text, so a click pairs with the current value.
     */
    private val updateEmailNameSubject: BehaviorSubject<String> = BehaviorSubject.create<String>()
    private val nextButtonClickSubject: PublishSubject<Unit> = PublishSubject.create()

    val emailNameValid: Observable<Boolean> =
            updateEmailNameSubject
                    .map { s -> EmailPatterns.pattern().matcher(s).matches() }

    private val updateEmailObservable: Observable<Either<AppError, Unit>> =
            nextButtonClickSubject
                    .takeLatestFrom(updateEmailNameSubject)
                    .switchMap { newEmail ->
                        profileDaos.profileDaoObservable
                                .switchMapToSingleRightWithEither { it.editEmail(newEmail) }
                                .toObservableWithLoading()
                    }
                    .replay(1)
                    .refCount()

    /**
     * Both outputs are delivered on uiScheduler so that subscribers can touch views.
     */
    val updateSuccess = updateEmailObservable.onlyRight().observeOn(uiScheduler)
    val updateError = updateEmailObservable.mapToLeftOption().observeOn(uiScheduler)

    fun setUpdateEmailName(emailName: String) = updateEmailNameSubject.onNext(emailName)

    fun submitNextClick() = nextButtonClickSubject.onNext(Unit)
}
