/*
 * Drives the screen where the user picks how a payment draft is paid. The draft's data and the
 * user's currency give the list of services. That list gives the saved cards of each card service
 * and the last-used store. paymentItems turns services, cards and the Unified Payments lock into
 * rows. Every row shares one pair of subjects: a click on a row goes through clickedIdSubject into
 * checkedSelection, is merged with selections from outside the list, and saveSelection writes it
 * to the draft and then to the last-used store. successEvents and optionErrors both read that one
 * shared save stream, and bindView seeds which row starts checked.
 */
package com.qualarel.kingspay.view.payment.card

import com.qualarel.kingspay.dao.CardDaos
import com.qualarel.kingspay.dao.CurrencyDaos
import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.dao.TimeLockDao
import com.qualarel.kingspay.model.CardSelection
import com.qualarel.kingspay.model.InterswitchCardData
import com.qualarel.kingspay.model.PaymentData
import com.qualarel.kingspay.model.PaymentService
import com.qualarel.kingspay.model.SavedCardData
import com.qualarel.kingspay.model.Sources
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.tools.extensions.switchMapSingleRight
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRight
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.util.helper.ResourceStrings
import com.qualarel.kingspay.view.payment.StringResources
import com.qualarel.kingspay.view.payment.amount.AmountFormatter
import com.obrenia.errorhandler.AppError
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.funktionale.either.Either
import org.funktionale.option.Option

/**
 * Lists the payment methods the recipient of the payment takes in the user's currency: the saved
 * cards of its card services (Stripe, Interswitch) and Unified Payments. The last used one is
 * checked; choosing one, or a card just added, stores it in the payment draft and remembers it.
 */
class SelectPaymentMethodPresenter(private val amountFormatter: AmountFormatter,
                                   private val strings: StringResources,
                                   private val uiScheduler: Scheduler,
                                   private val paymentId: String,
                                   private val timeLockDao: TimeLockDao,
                                   private val paymentsDao: PaymentsDao,
                                   private val currencyDaos: CurrencyDaos,
                                   private val cardDaos: CardDaos,
                                   private val resourceStrings: ResourceStrings) {

    /**
     * Holds the id of the checked row and replays it to each row that subscribes later, so rows
     * built after a click or after bindView still show the current check; an id matching no row,
     * such as the empty string bindView sends, leaves every row unchecked.
     */
    private val checkedIdSubject: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Rows push their id here when tapped; it is not replayed, so only taps made after
     * checkedSelection is subscribed count.
     */
    private val clickedIdSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Not replayed: a tap made while addCardRequests has no subscriber is lost.
     */
    private val addCardClickSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Selections that do not come from a list row, such as a card just added, enter saveSelection
     * here without going through the checked id.
     */
    private val selectionSubject: PublishSubject<CardSelection> = PublishSubject.create()

    /**
     * replay(1).refCount() lets paymentDataEither and saveSelection share one lookup and lets each
     * later subscriber get the latest payment at once.
     */
    private val recipientPayment = paymentsDao.recipientPaymentCache.get(paymentId)
            .onlyRight()
            .replay(1)
            .refCount()

    /**
     * Lefts are kept here because finishRequests closes the screen on them; switchMap drops the
     * store of an earlier payment value.
     */
    private val paymentDataEither: Observable<Either<AppError, PaymentData>> = recipientPayment
            .switchMap { it.store.dataObservable() }
            .replay(1)
            .refCount()

    /**
     * A currency error falls back to USD, and distinctUntilChanged keeps an unchanged currency
     * from recomputing the services.
     */
    private val currency: Observable<Currency> = currencyDaos.currencyDaoCache
            .switchMapRightWithEither { it.currencyEitherObservable() }
            .map { it.fold({ Currency.USD }, { it }) }
            .distinctUntilChanged()

    /**
     * The services the recipient takes in the user's currency. An institution lists them per
     * currency; any other recipient is paid by the service of the draft.
     */
    private val services: Observable<List<PaymentService>> = Observable.combineLatest(
            paymentDataEither.onlyRight().filter { it.hasRecipient() },
            currency,
            BiFunction { paymentData: PaymentData, currency: Currency ->
                paymentData.institution
                        ?.supportedCurrencies
                        ?.entries
                        ?.firstOrNull { currency.matches(it.key) }
                        ?.value
                        ?: listOf(paymentData.paymentService)
            })
            .distinctUntilChanged()
            .replay(1)
            .refCount()

    /**
     * The store is looked up per services list, so a changed list switches to the store for the
     * new list.
     */
    private val lastUsedDao = services.switchMap { paymentsDao.lastUsedPaymentMethodCache.get(it) }
            .onlyRight()
            .replay(1)
            .refCount()

    /**
     * Any service not handled below gets one Right(empty list) at once, so the combineLatest in
     * savedCards still gets a value from it.
     */
    private fun cardsOf(service: PaymentService): Observable<Either<AppError, List<Sources.CardData>>> {
        val cards = when (service) {
            PaymentService.STRIPE -> cardDaos.stripeDao.switchMapRightWithEither { it.downloader.dataFlowable.toObservable() }
            PaymentService.INTERSWITCH -> cardDaos.interswitchDao.switchMapRightWithEither { it.downloader.dataFlowable.toObservable() }
            else -> return Observable.just(Either.right(emptyList()))
        }
        // Keeps an error as it is and reduces downloaded data to its list of cards.
        return cards.map { either -> either.fold({ Either.left<AppError, List<Sources.CardData>>(it) }, { Either.right(it.cards) }) }
    }

    /**
     * Each card is paired with the service it came from, so its row and the saved selection know
     * which service to use.
     */
    private val savedCards: Observable<Either<AppError, List<Pair<PaymentService, Sources.CardData>>>> = services
            .switchMap { services ->
                val cardServices = services.filter { it.supportCards }
                // One stream per card service, in the order the services list gives.
                val sources: List<Observable<Either<AppError, List<Pair<PaymentService, Sources.CardData>>>>> = cardServices.map { service ->
                    cardsOf(service).map { either ->
                        either.fold({ Either.left<AppError, List<Pair<PaymentService, Sources.CardData>>>(it) }, { cards -> Either.right(cards.map { service to it }) })
                    }
                }
                // combineLatest over no sources emits nothing, so with no card service a single
                // empty Right is sent instead. Otherwise the first Left in service order wins:
                // [Right[a], Left(e), Right[b]] gives Left(e), and [Right[a], Right[b]] gives
                // Right[a, b].
                if (sources.isEmpty()) Observable.just(Either.right<AppError, List<Pair<PaymentService, Sources.CardData>>>(emptyList()))
                else Observable.combineLatest(sources, io.reactivex.functions.Function<Array<Any>, Either<AppError, List<Pair<PaymentService, Sources.CardData>>>> { results ->
                    @Suppress("UNCHECKED_CAST")
                    results.map { it as Either<AppError, List<Pair<PaymentService, Sources.CardData>>> }
                            .fold(Either.right<AppError, List<Pair<PaymentService, Sources.CardData>>>(emptyList())) { all, cards ->
                                all.fold({ all }, { list -> cards.fold({ Either.left(it) }, { Either.right(list + it) }) })
                            }
                })
            }
            .replay(1)
            .refCount()

    /**
     * A Single turned into an Observable emits once, so the lock shown on the Unified Payments row
     * is not refreshed while this presenter lives.
     */
    private val unifiedPaymentsLock: Observable<Option<Long>> = timeLockDao.checkUnifiedPaymentsLockTimeOptionSingle()
            .toObservable()

    /**
     * Nothing is emitted until services, a Right card list and the lock have each emitted once. A
     * later card error is filtered out, so the rows keep the last good cards while cardErrors
     * reports it.
     */
    fun paymentItems(): Observable<List<BaseAdapterItem>> = Observable.combineLatest(
            services,
            savedCards.onlyRight(),
            unifiedPaymentsLock,
            io.reactivex.functions.Function3 { services: List<PaymentService>, cards: List<Pair<PaymentService, Sources.CardData>>, lock: Option<Long> ->
                val items = mutableListOf<BaseAdapterItem>()
                // Card rows come first, in the order savedCards gives them.
                cards.forEach { (service, card) ->
                    items.add(PaymentListItem.CardItem(
                            id = card.id,
                            paymentService = service,
                            last4digits = card.last4,
                            brandName = card.cardBrandCode.codeName,
                            expirationMonth = card.expMonth,
                            expirationYear = card.expYear,
                            authorizationCode = card.authorizationCode ?: "",
                            iconResource = card.cardBrandCode.iconResId,
                            checkedCardIdObservable = checkedIdSubject,
                            checkedCardIdObserver = clickedIdSubject))
                }
                // The Unified Payments row is added whenever the service is listed, even while
                // locked; the lock option goes to the row to show.
                if (services.contains(PaymentService.UNIFIED_PAYMENTS)) {
                    items.add(PaymentListItem.UnifiedPaymentItem(
                            id = UNIFIED_PAYMENTS_ID,
                            checkedCardIdObservable = checkedIdSubject,
                            checkedCardIdObserver = clickedIdSubject,
                            lockTimeOption = lock))
                }
                // Copied to a read-only list so the adapter never holds the mutable builder.
                items.toList()
            })
            .observeOn(uiScheduler)

    /**
     * The add-card button shows when at least one listed service supports cards.
     */
    fun addCardVisibility(): Observable<Boolean> = services
            .map { services -> services.any { it.supportCards } }
            .observeOn(uiScheduler)

    /**
     * Which cards and services the recipient takes, as a sentence for the card info line.
     */
    fun cardInfo(): Observable<String> = services
            .map { services ->
                val unified = services.contains(PaymentService.UNIFIED_PAYMENTS)
                // Order decides the text: Stripe is checked before Interswitch. [STRIPE,
                // INTERSWITCH, UNIFIED_PAYMENTS] gives getPrimaryText(true), [UNIFIED_PAYMENTS]
                // alone gives getSecondaryText(), and an empty list gives getPrimaryText().
                when {
                    services.contains(PaymentService.STRIPE) -> resourceStrings.getPrimaryText(unified)
                    services.contains(PaymentService.INTERSWITCH) -> resourceStrings.getSecondaryText(unified)
                    unified -> resourceStrings.getSecondaryText()
                    else -> resourceStrings.getPrimaryText()
                }
            }
            .observeOn(uiScheduler)

    fun addNewCardClicked() {
        addCardClickSubject.onNext(Unit)
    }

    /**
     * The card service a new card is added for: Stripe if the recipient takes it, else Interswitch.
     */
    fun addCardRequests(): Observable<PaymentService> = addCardClickSubject
            .switchMap { services.take(1) }
            .map { services -> services.firstOrNull { it == PaymentService.STRIPE } ?: PaymentService.INTERSWITCH }
            .observeOn(uiScheduler)

    /**
     * Goes straight to saveSelection without changing which row is checked.
     */
    fun onInterswitchCardSelected(card: InterswitchCardData) {
        selectionSubject.onNext(CardSelection.ofInterswitchCard(card))
    }

    /**
     * Saved the same way as a Stripe card picked from the list.
     */
    fun onStripeCardSelected(card: Sources.CardData) {
        selectionSubject.onNext(CardSelection.ofSavedCard(card.toSavedCardData()))
    }

    /**
     * Only last4, brand and id are carried into the selection.
     */
    private fun Sources.CardData.toSavedCardData() = SavedCardData(last4, brand, id)

    /**
     * A checked row becomes the selection: a saved card, or Unified Payments (a "new card", paid
     * on its own page).
     */
    private val checkedSelection: Observable<CardSelection> = clickedIdSubject
            .doOnNext { checkedIdSubject.onNext(it) }
            .switchMap { id ->
                if (id == UNIFIED_PAYMENTS_ID) Observable.just(CardSelection.ofNewCard())
                else savedCards.onlyRight().take(1)
                        .flatMap { cards ->
                            cards.firstOrNull { it.second.id == id }
                                    ?.let { Observable.just(CardSelection.ofSavedCard(it.second.toSavedCardData())) }
                                    ?: Observable.empty()
                        }
            }

    /**
     * switchMap cancels a save still running when a newer selection comes. The draft is updated
     * before the last-used method, so that method is only written once the draft accepted it.
     * share() makes successEvents and optionErrors run the save once between them.
     */
    private val saveSelection: Observable<Either<AppError, Unit>> = Observable.merge(checkedSelection, selectionSubject)
            .switchMap { selection ->
                recipientPayment.take(1)
                        .flatMapSingle { it.addPaymentMethod(selection) }
                        .switchMap { lastUsedDao.take(1) }
                        .flatMapSingle { dao ->
                            dao.updateLastUsedPaymentMethod(when {
                                // isNewCard is checked first, so a new-card selection is stored as
                                // the Unified Payments item.
                                selection.isNewCard() -> PaymentsDao.LastUsedPaymentMethod.UnifiedPaymentsItem
                                // The !! relies on hasSavedCard having been true just before.
                                selection.hasSavedCard() -> PaymentsDao.LastUsedPaymentMethod.Card(selection.savedCard!!.id)
                                else -> PaymentsDao.LastUsedPaymentMethod.None
                            })
                        }
                        .map<Either<AppError, Unit>> { Either.right(Unit) }
            }
            .share()

    fun successEvents(): Observable<Unit> = saveSelection
            .onlyRight()
            .observeOn(uiScheduler)

    fun optionErrors(): Observable<Option<AppError>> = saveSelection
            .mapToLeftOption()
            .observeOn(uiScheduler)

    /**
     * Errors from loading any card service's cards, kept apart from the save errors in
     * optionErrors.
     */
    fun cardErrors(): Observable<Option<AppError>> = savedCards
            .mapToLeftOption()
            .observeOn(uiScheduler)

    /**
     * A draft that can't be loaded leaves nothing to choose a method for.
     */
    fun finishRequests(): Observable<Unit> = paymentDataEither
            .filter { it.isLeft() }
            .map { Unit }
            .observeOn(uiScheduler)

    /**
     * Asks the server again for the saved cards of both card services.
     */
    fun loadPayments(): Observable<Unit> = Observable.merge(
            cardDaos.stripeDao.switchMapToSingleRight { it.downloader.refreshSingle() }.toObservable(),
            cardDaos.interswitchDao.switchMapToSingleRight { it.downloader.refreshSingle() }.toObservable())
            .map { Unit }

    /**
     * While bound, the method last used with these services is checked first.
     */
    fun bindView(): Disposable = CompositeDisposable(
            lastUsedDao.switchMap { it.lastUsedPaymentMethodObservable }
                    .take(1)
                    .subscribe { lastUsed ->
                        when (lastUsed) {
                            is PaymentsDao.LastUsedPaymentMethod.Card -> checkedIdSubject.onNext(lastUsed.id)
                            is PaymentsDao.LastUsedPaymentMethod.UnifiedPaymentsItem -> checkedIdSubject.onNext(UNIFIED_PAYMENTS_ID)
                            else -> checkedIdSubject.onNext("")
                        }
                    })

    companion object {
        // Compared with clicked ids in checkedSelection and written by bindView, so no saved card
        // may have this id.
        const val UNIFIED_PAYMENTS_ID = "unified_payments_id"
    }
}
