/*
 * Saves card data through the card service, then records the new card as the last-used payment
 * method for one payment service. The outcome is exposed as a success stream and an error stream.
 * A save is requested by save() or, when adding a card, once automatically. Each request switches
 * to a fresh save chain. One replayed, shared result stream feeds both outputs.
 */
package com.qualarel.kingspay.view.payment.addcard

import com.qualarel.kingspay.dao.CardDaos
import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.model.CardDataToSave
import com.qualarel.kingspay.model.PaymentService
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRight
import com.qualarel.kingspay.tools.extensions.flatMapRightWithEither
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.startWithLoading
import com.qualarel.kingspay.tools.extensions.switchMapSingleRightWithEither
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import org.funktionale.either.Either
import org.funktionale.option.Option

class AddCardInterswitchPostTransactionPresenter(
        private val cardDaos: CardDaos,
        private val paymentsDao: PaymentsDao,
        uiScheduler: Scheduler,
        cardDataToSave: CardDataToSave,
        addingCard: Boolean,
        paymentService: PaymentService,
) {

    /**
     * Emits one Unit per save() call. A PublishSubject keeps nothing, so calls made while nothing
     * is subscribed are lost.
     */
    private val saveClickSubject = PublishSubject.create<Unit>()

    // When a card is being added, saving starts right away without a click.
    @Suppress("CheckResult")
    private val saveCardEitherObservable: Observable<Either<AppError, Unit>> =
            saveClickSubject.mergeWith(
                Observable.just(addingCard).filter { it }.map { }
            )
            .switchMap {
                // switchMap abandons an unfinished save when a new request arrives, so two quick
                // clicks yield only the second save's result. replay(1) with refCount runs the
                // chain once for both outputs and hands a late subscriber the latest value.
                saveCardOperation(
                    cardDataToSave = cardDataToSave,
                    paymentService = paymentService
                )
                    .startWithLoading()
            }
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

    /**
     * Each step receives the successful value of the one before it. The steps are: get the card
     * DAO, create the card, then fetch the last-used cache for this service and store Card with
     * the created card's id. The final Unit comes from that update.
     */
    private fun saveCardOperation(
        cardDataToSave: CardDataToSave,
        paymentService: PaymentService
    ): Observable<Either<AppError, Unit>> {
        return cardDaos.interswitchDao
                .switchMapSingleRightWithEither { interswitchDao ->
                    interswitchDao.createCard(cardDataToSave)
                        .flatMapRightWithEither { cardData ->
                            val lastUsedDao = paymentsDao.lastUsedPaymentMethodCache
                                    .get(listOf(paymentService))
                            // The cache is looked up with a list holding only this payment
                            // service.
                            lastUsedDao.switchMapToSingleRight { dao ->
                                val item = PaymentsDao.LastUsedPaymentMethod.Card(cardData.id)
                                dao.updateLastUsedPaymentMethod(item)
                            }
                        }
                }
    }
    
    @Suppress("CheckResult")
    private val saveCardSuccessObservable = saveCardEitherObservable.onlyRight().map { }
    /**
     * Errors are taken from the same shared stream as successes, so subscribing to both does not
     * start two saves.
     */
    private val saveCardErrorObservable = saveCardEitherObservable.mapToLeftOption()

    val errorObservable: Observable<Option<AppError>>
        get() = saveCardErrorObservable

    val successObservable: Observable<Unit>
        get() = saveCardSuccessObservable

    /**
     * Only has an effect while something subscribes to an output stream, because that is when the
     * shared chain listens to the subject.
     */
    fun save() {
        saveClickSubject.onNext(Unit)
    }
}
