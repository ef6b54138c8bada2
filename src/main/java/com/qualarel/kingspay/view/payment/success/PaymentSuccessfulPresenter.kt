/*
 * Drives a payment-success screen by exposing Rx streams built on the payment data that
 * PaymentDataPresenter supplies through getPaymentData(). One stream signals a missing payment id,
 * another offers card details for saving together with the payment's service, and a third turns
 * back clicks into clearing this payment's stored data before handing the payment data and
 * currency onward. Every back click enters through a shared PublishSubject, so callers should
 * subscribe to startNewPaymentObservable() before calling onBackClick(), or clicks are lost.
 */
package com.qualarel.kingspay.view.payment.success

import com.qualarel.kingspay.dao.CurrencyDaos
import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.model.CardDataToSave
import com.qualarel.kingspay.model.PaymentData
import com.qualarel.kingspay.model.PaymentService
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

class PaymentSuccessfulPresenter(
        private val isAddingCard: Boolean,
        private val cardDataToSave: Option<CardDataToSave>,
        private val paymentsDao: PaymentsDao,
        private val currencyDaos: CurrencyDaos,
        private val uiScheduler: Scheduler,
        private val paymentId: String,
        amountAndroidProvider: AmountFormatter,
        paymentAndroidProvider: StringResources): PaymentDataPresenter(paymentsDao, currencyDaos, amountAndroidProvider, paymentAndroidProvider, paymentId, uiScheduler) {

    /**
     * Has no replay, so clicks made while nothing is subscribed are dropped.
     */
    private val backClickSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * A Left currency result becomes Option.None, so a currency failure yields no currency instead
     * of ending the stream.
     */
    private val currencyObservable: Observable<Option<Currency>> = currencyDaos.currencyDaoCache
            .switchMapRightWithEither { it.currencyEitherObservable() }
            .map { either ->
                either.fold({ Option.None }, { Option.Some(it) })
            }

    // Emits once when there is no payment id
    val paymentIdObservable: Observable<Unit> = Observable.just(paymentId)
            .filter { it.isEmpty() }
            .map { Unit }
            .observeOn(uiScheduler)

    /**
     * Emits at most once, only when card data was given; get() runs only on options that passed
     * the isDefined filter.
     */
    val cardDataToSaveObservable: Observable<Triple<CardDataToSave, PaymentService, Boolean>> = Observable.just(cardDataToSave)
            .filter { it.isDefined() }
            .withLatestFrom(getPaymentData()) { cardDataToSaveOption, paymentData ->
                Triple(cardDataToSaveOption.get(), paymentData.paymentService, isAddingCard)
            }

    fun onBackClick() {
        backClickSubject.onNext(Unit)
    }

    fun startNewPaymentObservable(): Observable<Pair<PaymentData, Option<Currency>>> {
        // switchMap drops an unfinished clear when another back click arrives, so only the latest
        // click finishes.
        return backClickSubject
                .takeLatestFrom(getPaymentData(), currencyObservable)
                .switchMap { (paymentData, currency) ->
                    paymentsDao.recipientPaymentCache.get(paymentId)
                            .switchMapSingleRight {
                                // Clears the stored payment data before emitting
                                it.store.updateData {
                                    // Replaces the stored data for this payment id with an empty
                                    // Option.
                                    Option.empty()
                                }.map { paymentData to currency }
                            }
                            .onlyRight()
                }
                .observeOn(uiScheduler)
    }
}
