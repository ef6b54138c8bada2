/*
 * Turns cancel clicks into a stream that clears the stored recipient payment for paymentId and
 * then emits the latest payment data with its optional currency on uiScheduler. The payment data
 * comes from the base presenter's getPaymentData, and paymentIdObservable separately emits once
 * when paymentId is empty. Clicks reach the stream only through onCancelClick, so
 * startNewPaymentObservable must be subscribed first.
 */
package com.qualarel.kingspay.view.payment.failed

import com.qualarel.kingspay.dao.CurrencyDaos
import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.model.PaymentData
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.tools.extensions.switchMapSingleRight
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.payment.PaymentDataPresenter
import com.qualarel.kingspay.view.payment.StringResources
import com.qualarel.kingspay.view.payment.amount.AmountFormatter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import org.funktionale.option.Option

/**
 * paymentId keys the recipientPaymentCache lookup, and the same DAOs and scheduler are also handed
 * to the base presenter.
 */
class PaymentFailedPresenter(
        private val currencyDaos: CurrencyDaos,
        private val paymentsDao: PaymentsDao,
        private val uiScheduler: Scheduler,
        private val paymentId: String,
        amountAndroidProvider: AmountFormatter,
        paymentAndroidProvider: StringResources
) : PaymentDataPresenter(paymentsDao, currencyDaos, amountAndroidProvider, paymentAndroidProvider, paymentId, uiScheduler) {

    /**
     * A PublishSubject does not replay, so clicks made before anyone subscribes are lost.
     */
    private val cancelClickSubject = PublishSubject.create<Unit>()

    // Errors while loading the currency end up as an empty value
    private val currencyObservable = currencyDaos.currencyDaoCache
            .switchMapRightWithEither { it.currencyEitherObservable() }
            .map { it.fold({ Option.None }, { Option.Some(it) }) }

    // On cancel, clears the stored payment data and passes on the last payment data and currency
    val startNewPaymentObservable: Observable<Pair<PaymentData, Option<Currency>>> = cancelClickSubject
            .takeLatestFrom(getPaymentData(), currencyObservable)
            .switchMap { (paymentData, currency) ->
                paymentsDao.recipientPaymentCache.get(paymentId)
                        .switchMapSingleRight {
                            // The stored data is replaced with an empty Option, and only a
                            // successful update emits the pair; because of switchMap, a newer
                            // click drops an unfinished one.
                            it.store.updateData { Option.empty() }
                                    .map { paymentData to currency }
                        }
                        .onlyRight()
            }
            .observeOn(uiScheduler)

    // Emits only when no payment id was given
    val paymentIdObservable: Observable<Unit> = Observable.just(paymentId)
            .filter { it.isEmpty() }
            .map { }
            .observeOn(uiScheduler)

    /**
     * Each call pushes one Unit into the cancel stream.
     */
    fun onCancelClick() = cancelClickSubject.onNext(Unit)
}
