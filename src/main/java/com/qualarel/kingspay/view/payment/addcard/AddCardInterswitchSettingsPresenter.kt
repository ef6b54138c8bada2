/*
 * Turns save clicks into a single Rx pipeline. Each accepted click creates an Interswitch card,
 * records it as a recipient payment under a newly generated id, stores the card's currency and
 * yields the payment id as an Either result. Clicks enter through onSaveClicked, and the shared
 * stream is split into successes and errors for the view to observe. Both outputs share one
 * upstream through replay(1).refCount(). The chain is therefore connected only while at least one
 * of them has a subscriber, and its results are delivered on uiScheduler.
 */
package com.qualarel.kingspay.view.payment.addcard

import com.qualarel.kingspay.dao.CurrencyDaos
import com.qualarel.kingspay.dao.InterswitchRepository
import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.model.CardSelection
import com.qualarel.kingspay.model.Institution
import com.qualarel.kingspay.model.InstitutionResponse
import com.qualarel.kingspay.model.InterswitchCardData
import com.qualarel.kingspay.model.PaymentService
import com.qualarel.kingspay.model.PaymentServiceType
import com.qualarel.kingspay.model.getAmountAsDouble
import com.qualarel.kingspay.tools.RandomStringGenerator
import com.qualarel.kingspay.tools.extensions.flatMapRightWithEither
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRight
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRightWithEither
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.payment.PaymentSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

/**
 * The institution built for each payment takes its name from kingsPayAppName and both its id and
 * its code from the created card's id. interswitchCardData is attached as the payment method of
 * every payment this presenter adds.
 */
class AddCardInterswitchSettingsPresenter(
        private val interswitchDao: InterswitchRepository,
        private val paymentsDao: PaymentsDao,
        private val currencyDaos: CurrencyDaos,
        private val uiScheduler: Scheduler,
        private val idGenerator: RandomStringGenerator,
        private val kingsPayAppName: String,
        getCurrency: (Currency) -> Pair<String, String>,
        private val interswitchCardData: InterswitchCardData
) {

    /**
     * A PublishSubject keeps no past events, so a click sent while neither successes nor errors
     * has a subscriber never reaches the save chain.
     */
    private val saveClickSubject = PublishSubject.create<Unit>()

    // Creates the card, stores it as a recipient payment, saves its currency and emits the payment id
    private val saveCardEither = this.saveClickSubject
            .toFlowable(BackpressureStrategy.DROP)
            .flatMapSingle({
                // Clicks that arrive while a save is running are dropped, so a running save always
                // completes and a double tap creates one card. Each accepted click takes a fresh
                // generated id, so it gets its own recipient payment entry. The currency is saved
                // only after addData yields a payment id, and that id is what is emitted.
                interswitchDao.createInterswitchCard()
                        .flatMapRightWithEither { paymentDetails ->
                            paymentsDao.recipientPaymentCache
                                    .get(idGenerator.generate())
                                    .switchMapToSingleRightWithEither { recipientPayment ->
                                        return@switchMapToSingleRightWithEither recipientPayment.addData(
                                                amount = paymentDetails.getAmountAsDouble(),
                                                text = paymentDetails.topic,
                                                recipientData = PaymentSource.fromInstitution(
                                                        institutionResponse = InstitutionResponse(
                                                                institution = Institution(
                                                                        name = kingsPayAppName,
                                                                        id = paymentDetails.id,
                                                                        code = paymentDetails.id,
                                                                        country = "",
                                                                        bio = "",
                                                                        avatarUrl = "",
                                                                        paymentType = PaymentServiceType.NIGERIA.value,
                                                                        supportedCurrencies = hashMapOf(paymentDetails.currency to listOf(PaymentService.INTERSWITCH))
                                                                )
                                                        )
                                                ),
                                                paymentMethod = CardSelection.ofInterswitchCard(
                                                        tmpCard = interswitchCardData
                                                )
                                        )
                                                .flatMap { paymentId ->
                                                    currencyDaos.currencyDaoCache
                                                            .switchMapToSingleRight { currencyDao ->
                                                                currencyDao.saveCurrency(Currency.fromNameOrDefault(paymentDetails.currency))
                                                                        .map { paymentId }
                                                            }
                                                }

                                    }

                        }
            }, false, 1)
            .toObservable()
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

    /**
     * Emits the payment id of each completed save. Because the shared stream replays its last
     * item, a new subscriber that joins while the stream is still connected at once receives the
     * latest result, provided it was a success.
     */
    val successes = this.saveCardEither
            .onlyRight()

    /**
     * Carries the left side of a failed step, whether card creation, payment entry or currency
     * saving. Subscribing here alongside successes does not run the save twice, since both read
     * the same shared chain.
     */
    val errors = this.saveCardEither
            .mapToLeftOption()

    fun onSaveClicked() {
        // Only pushes a signal and returns at once; the save runs in the chain above, and its
        // outcome comes back through successes or errors.
        this.saveClickSubject.onNext(Unit)
    }

}
