/*
 * Turns a recipient choice into either a move to the next payment step or an error. A selection
 * enters through a subject; an institution has its data refreshed and an empty card selection
 * added to the payment before it becomes a PaymentSource, while other sources pass through
 * unchanged. Right values are added as the payment's recipient and then signal navigation as Unit,
 * and left values feed the error stream. Nothing is processed until connectLoadMore connects the
 * published stream, and switchMap drops work for an older selection when a new one arrives.
 */
package com.qualarel.kingspay.view.payment.code

import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.dao.RecipientsDaos
import com.qualarel.kingspay.model.CardSelection
import com.qualarel.kingspay.model.Institution
import com.qualarel.kingspay.tools.extensions.flatMapRightWithEither
import com.qualarel.kingspay.tools.extensions.toUnit
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.tools.extensions.switchMapSingleRight
import com.qualarel.kingspay.tools.extensions.toObservableWithLoading
import com.qualarel.kingspay.view.payment.PaymentSource
import com.qualarel.kingspay.view.payment.searchinstitution.SearchInstitutionBasePresenter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import org.funktionale.either.Either
import java.util.concurrent.TimeUnit

class SelectInstitutionPresenter(private val uiScheduler: Scheduler,
                                 private val paymentsDao: PaymentsDao,
                                 recipientsDaos: RecipientsDaos,
                                 useCache: Boolean,
                                 private val paymentId: String) : SearchInstitutionBasePresenter(uiScheduler, useCache, recipientsDaos) {

    /**
     * A PublishSubject has no replay, so a selection emitted before connectLoadMore connects the
     * stream is lost.
     */
    private val recipientSelectedSubject = PublishSubject.create<PaymentSource>()

    // Shared by the navigation and error streams; connected in connectLoadMore()
    private val updatePaymentDataConnectable = recipientSelectedSubject
            .switchMap { recipientData ->
                if (recipientData is Institution) {
                    // The institution's DAO is looked up by its code, and its cached data is
                    // reused unless it is older than five minutes.
                    recipientsDaos.institutionDaoCache[recipientData.code]
                            .switchMapRightWithEither { institutionDao ->
                                institutionDao.downloader.getOrRefreshIfOlderThan(5, TimeUnit.MINUTES)
                                        .flatMapRightWithEither { institutionResponse ->
                                            paymentsDao.recipientPaymentCache[paymentId].switchMapSingleRight { recipientPayment ->
                                                recipientPayment.addPaymentMethod(CardSelection.getEmpty()).map {
                                                    PaymentSource.fromInstitution(institutionResponse)
                                                }.map { PaymentSource.fromInstitution(institutionResponse) }
                                            }.firstOrError()
                                        }
                                        .toObservableWithLoading()
                            }
                } else {
                    // Non-institution sources need no download, so they are wrapped as a right
                    // value and go straight to navigation.
                    Observable.just(Either.right(recipientData))
                }
            }
            .publish()


    /**
     * Each successful result is added as the recipient of the payment with paymentId. A left
     * result from addRecipient is dropped here and never reaches the error stream.
     */
    val goToNextStepObservable: Observable<Unit> = updatePaymentDataConnectable.onlyRight()
            .switchMap { recipientData ->
                paymentsDao.recipientPaymentCache[paymentId].switchMapSingleRight { recipientPayment -> recipientPayment.addRecipient(recipientData) }
                        .onlyRight()
            }
            .toUnit()
            .observeOn(uiScheduler)

    /**
     * This call is the only input to the pipeline, and it does nothing visible until
     * connectLoadMore has run.
     */
    fun onRecipientSelected(recipientData: PaymentSource) {
        recipientSelectedSubject.onNext(recipientData)
    }

    /**
     * This reads the same published source as navigation, so one selection does a single download
     * that serves both streams.
     */
    val updateDataErrorObservable = updatePaymentDataConnectable.mapToLeftOption()
            .observeOn(uiScheduler)

    /**
     * Disposing the returned composite stops both the parent's loading and the selection pipeline
     * together.
     */
    override fun connectLoadMore(): Disposable {
        return CompositeDisposable(
                super.connectLoadMore(),
                updatePaymentDataConnectable.connect())
    }
}
