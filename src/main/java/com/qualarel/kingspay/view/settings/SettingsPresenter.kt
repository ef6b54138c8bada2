/*
 * Builds the reactive model behind a settings list: option rows, a currency picker, linked cards
 * for two payment services, and the events the view reacts to. Row items get the presenter's
 * subjects, so taps come back as subject emissions. Those emissions are filtered into per-action
 * streams, or they drive persistence and card removal. Deletion results come from published
 * streams that start only after connect(), which also turns on logout handling. Most output
 * streams hop to uiScheduler before emitting.
 */
package com.qualarel.kingspay.view.settings

import com.qualarel.kingspay.dao.CardDaos
import com.qualarel.kingspay.dao.CurrencyDaos
import com.qualarel.kingspay.dao.ProfileDaos
import com.qualarel.kingspay.model.PaymentService
import com.qualarel.kingspay.model.Sources
import com.qualarel.kingspay.model.User
import com.qualarel.kingspay.tools.extensions.mapDefinedWithOption
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.mapToRightOr
import com.qualarel.kingspay.tools.extensions.mapToRightOption
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.startWithLoading
import com.qualarel.kingspay.tools.extensions.switchMapRight
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.tools.extensions.switchMapSingleRightWithEither
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRight
import com.qualarel.kingspay.tools.preferences.UserPreferences
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.settings.SettingsItem.CardItem
import com.qualarel.kingspay.view.settings.SettingsItem.CardsHeaderItem
import com.qualarel.kingspay.view.settings.SettingsItem.CurrencyItem
import com.qualarel.kingspay.view.settings.SettingsItem.DividerItem
import com.qualarel.kingspay.view.settings.SettingsItem.EmptyItem
import com.qualarel.kingspay.view.settings.SettingsItem.ExpandableOptionItem
import com.qualarel.kingspay.view.settings.SettingsItem.LinkNewCardItem
import com.qualarel.kingspay.view.settings.SettingsItem.OptionItem
import com.obrenia.errorhandler.AppError
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.observables.ConnectableObservable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.funktionale.either.Either
import org.funktionale.option.Option
import org.funktionale.option.getOrElse
import org.funktionale.option.toOption

/**
 * Dependencies arrive through the constructor. No work starts until something subscribes to a
 * public stream or calls connect().
 */
class SettingsPresenter(profileDaos: ProfileDaos,
                        private val currencyDaos: CurrencyDaos,
                        private val cardDaos: CardDaos,
                        private val userManager: UserPreferences,
                        private val androidProvider: CurrencyNameFormatter,
                        private val uiScheduler: Scheduler) {

    /**
     * PublishSubject does not replay the last selected option, so a stream from onOptionSelected
     * subscribed after a selection fires only for later selections.
     */
    private val optionSelectedSubject = PublishSubject.create<SettingsOptionType>()
    /**
     * A BehaviorSubject replays the last picked currency to each new subscriber. A picker built
     * later therefore still sees the user's latest choice, not only the stored one.
     */
    private val currencySelectedSubject = BehaviorSubject.create<Currency>()
    /**
     * Passed to every CardItem. Its pairs are exposed unchanged as cardDeleteRequests, ordered
     * card id first, then service.
     */
    private val cardSelectedSubject = PublishSubject.create<kotlin.Pair<String, PaymentService>>()
    /**
     * Fed only by requestCardDeletion, with pairs ordered service first, then card id. This is the
     * reverse of cardSelectedSubject.
     */
    private val deleteCardSubject = PublishSubject.create<kotlin.Pair<PaymentService, String>>()
    /**
     * Handed to each LinkNewCardItem and exposed as paymentServiceObservable.
     */
    private val paymentServiceSubject = PublishSubject.create<PaymentService>()
    /**
     * Has an effect only while the subscription made in connect() is active.
     */
    private val logoutSubject = PublishSubject.create<Unit>()

    /**
     * The chain is not shared, so every subscriber runs its own profile download chain. The email
     * row, emailChangeObservable and any outside subscribers each subscribe separately.
     */
    val userObservable: Observable<Option<User>> = profileDaos.profileDaoObservable
            .switchMapRightWithEither { it.downloader.dataFlowable.toObservable() }
            .mapToRightOption()
            .observeOn(uiScheduler)

    /**
     * Feeds the subtitle of the CHANGE_EMAIL row.
     */
    private val emailOptionObservable: Observable<Option<String>> = userObservable
            .mapDefinedWithOption { it.email.toOption() }

    // Persists every newly selected currency
    private val currencySelectedObservable: Observable<Currency> = currencySelectedSubject
            .doOnNext { currency -> currencyDaos.currencyDaoCache
                    .switchMapToSingleRight { currencyDao -> currencyDao.saveCurrency(currency) }
                    .subscribe()}

    /**
     * Each card source passes emptyList() to mapToRightOr. The combine below therefore always
     * receives a List, typed as Sources.CardData.
     */
    private val interswitchCards = cardDaos.interswitchDao
            .switchMapRightWithEither { dao ->     dao.downloader.dataFlowable.toObservable()
                    .mapRight { profile -> profile.cards }
                    .startWithLoading() }
            .mapToRightOr(emptyList())

    private val stripeCards = cardDaos.stripeDao
            .switchMapRightWithEither { dao -> dao.downloader.dataFlowable.toObservable()
                    .mapRight { profile -> profile.cards }
                    .startWithLoading() }
            .mapToRightOr(emptyList())

    /**
     * combineLatest emits nothing until both card sources have emitted at least once. After that,
     * any update from either source rebuilds the whole section. For example, two Interswitch cards
     * and no Stripe cards give eight items: divider, header, two cards, link, divider, header
     * (flagged empty), link.
     */
    private val cardsAdapterItemsObservable: Observable<List<BaseAdapterItem>> = Observable.combineLatest(
            interswitchCards,
            stripeCards,
            BiFunction { interswitchCards: List<Sources.CardData>,
                         stripeCards: List<Sources.CardData> ->
                emptyList<BaseAdapterItem>()
                        .plus(DividerItem)
                        .plus(CardsHeaderItem(PaymentService.INTERSWITCH, interswitchCards.isEmpty()))
                        .plus(
                                interswitchCards.map {
                                    // A missing authorizationCode becomes an empty string, so
                                    // CardItem always gets a non-null value.
                                    CardItem(it.last4,
                                            it.cardBrandCode.code,
                                            it.expMonth,
                                            it.expYear,
                                            it.authorizationCode ?: "",
                                            it.id,
                                            it.cardBrandCode.iconResId,
                                            PaymentService.INTERSWITCH,
                                            cardSelectedSubject)
                                })
                        .plus(LinkNewCardItem(PaymentService.INTERSWITCH, paymentServiceSubject))
                        .plus(DividerItem)
                        .plus(CardsHeaderItem(PaymentService.STRIPE, stripeCards.isEmpty()))
                        .plus(
                                stripeCards.map {
                                    // Built the same way as the Interswitch cards, but tagged
                                    // STRIPE, so a selection carries the right service.
                                    CardItem(it.last4,
                                            it.cardBrandCode.code,
                                            it.expMonth,
                                            it.expYear,
                                            it.authorizationCode ?: "",
                                            it.id,
                                            it.cardBrandCode.iconResId,
                                            PaymentService.STRIPE,
                                            cardSelectedSubject)
                                })
                        .plus(LinkNewCardItem(PaymentService.STRIPE, paymentServiceSubject))
            }).observeOn(uiScheduler)

    // Starts with the stored currency (USD when none is stored), then follows user selections
    private val currentCurrencyObservable: Observable<Currency> = currencyDaos.currencyDaoCache
            .switchMapRight { currencyDao ->
                currencyDao.currencyEitherObservable()
                        .take(1)
                        .map { currency -> currency.fold({ Option.None }, { Option.Some(it) }) }
                        .flatMap { currency: Option<Currency> ->
                            Observable.just(currency.getOrElse { Currency.USD })
                                    .flatMap({ cachedCurrency ->
                                        currencySelectedObservable.startWith(cachedCurrency)
                                    })
                                    .distinctUntilChanged()
                        }
            }
            .onlyRight()
            .observeOn(uiScheduler)

    /**
     * The list is built once, with one CurrencyItem for each Currency value. Every item subscribes
     * to currentCurrencyObservable on its own to mark the selected entry.
     */
    private val currencyItemsObservable: Observable<List<BaseAdapterItem>> = Observable.just(
            emptyList<BaseAdapterItem>()
                    .plus(DividerItem)
                    .plus(Currency.values()
                            .map { CurrencyItem(it, currentCurrencyObservable, currencySelectedSubject) }))

    /**
     * switchMap drops an unfinished Stripe removal when a newer Stripe request arrives. The
     * service filter keeps Interswitch requests from cancelling it. publish() holds all work until
     * connect(). Anything subscribed after connect() misses earlier results, because nothing is
     * replayed.
     */
    private val deleteStripeCardResults: ConnectableObservable<Either<AppError, Unit>> = deleteCardSubject
            .filter { it.first == PaymentService.STRIPE }
            .map { it.second }
            .switchMap { cardId ->
                cardDaos.stripeDao
                        .switchMapSingleRightWithEither { it.removeCard(cardId) }
                        .startWithLoading() }
            .publish()

    /**
     * Works like the Stripe pipeline, but for INTERSWITCH requests against interswitchDao.
     */
    private val deleteInterswitchCardResults: ConnectableObservable<Either<AppError, Unit>> = deleteCardSubject
            .filter { it.first == PaymentService.INTERSWITCH }
            .map { it.second }
            .switchMap { cardId ->
                cardDaos.interswitchDao
                        .switchMapSingleRightWithEither { it.removeCard(cardId) }
                        .startWithLoading() }
            .publish()

    /**
     * replay(1).refCount() gives later subscribers the same item instances while at least one
     * subscriber remains. Once all of them leave, the upstream is dropped, and the next subscriber
     * resubscribes. The CHANGE_CURRENCY row's subtitle is the current currency passed through the
     * formatter.
     */
    private val optionItemsObservable: Observable<List<BaseAdapterItem>> = Observable.just(
            emptyList<BaseAdapterItem>()
                    .plus(ExpandableOptionItem(SettingsOptionType.CHANGE_CURRENCY,
                            currencyItemsObservable,
                            currentCurrencyObservable.map { androidProvider.formatCurrencyName(it) }))
                    .plus(OptionItem(SettingsOptionType.CHANGE_EMAIL, optionSelectedSubject, emailOptionObservable))
                    .plus(ExpandableOptionItem(SettingsOptionType.CARDS, cardsAdapterItemsObservable))
                    .plus(OptionItem(SettingsOptionType.SUPPORT, optionSelectedSubject))
                    .plus(OptionItem(SettingsOptionType.RECEIVE_FUNDS, optionSelectedSubject))
                    .plus(OptionItem(SettingsOptionType.INVITE, optionSelectedSubject))
                    .plus(OptionItem(SettingsOptionType.RATE_APP, optionSelectedSubject))
                    .plus(OptionItem(SettingsOptionType.LOGOUT, optionSelectedSubject))
                    .plus(EmptyItem)
                    .toList())
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

    /**
     * Merges the left side of both deletion pipelines, so an error from either service reaches the
     * same stream.
     */
    private val cardErrorsObservable: Observable<Option<AppError>> = Observable.merge(
            deleteStripeCardResults.mapToLeftOption(),
            deleteInterswitchCardResults.mapToLeftOption())
            .observeOn(uiScheduler)

    val cardErrors: Observable<Option<AppError>> = cardErrorsObservable

    /**
     * Emits once for each successful removal from either service. Subscribe before connect() to
     * catch every result.
     */
    private val deletedCardsObservable: Observable<Unit> = Observable.merge(
            deleteStripeCardResults.onlyRight(),
            deleteInterswitchCardResults.onlyRight())
            .observeOn(uiScheduler)

    val deletedCards: Observable<Unit> = deletedCardsObservable

    val optionItems: Observable<List<BaseAdapterItem>> = optionItemsObservable

    /**
     * Preferences are cleared as a side effect before the UI hop. The only subscriber is the one
     * made in connect().
     */
    private val logoutObservable: Observable<Unit> = logoutSubject
            .doOnNext { userManager.clear() }
            .observeOn(uiScheduler)

    /**
     * withLatestFrom silently drops taps that come before userObservable has emitted. If the user
     * is empty or has a null email, the stream emits an empty string.
     */
    val emailChangeObservable: Observable<String> = optionSelectedSubject.onOptionSelected(SettingsOptionType.CHANGE_EMAIL)
            .withLatestFrom(userObservable,
                    BiFunction { _: Unit, user: Option<User> -> if (user.isEmpty()) "" else user.get().email ?: "" })
            .observeOn(uiScheduler)

    /**
     * Emits the service of whichever "link new card" row was tapped.
     */
    val paymentServiceObservable: Observable<PaymentService> = paymentServiceSubject

    /**
     * Selecting the LOGOUT row only emits here. Clearing preferences needs a separate call to
     * logout().
     */
    val logoutOptionObservable: Observable<Unit> = optionSelectedSubject.onOptionSelected(SettingsOptionType.LOGOUT)

    val rateAppObservable: Observable<Unit> = optionSelectedSubject.onOptionSelected(SettingsOptionType.RATE_APP)

    val receiveFundsObservable: Observable<Unit> = optionSelectedSubject.onOptionSelected(SettingsOptionType.RECEIVE_FUNDS)

    /**
     * None of these three option types is among the rows in optionItems. This stream emits only if
     * one of them reaches optionSelectedSubject.
     */
    val utilitiesOptionsObservable: Observable<Unit> = Observable.merge(
            optionSelectedSubject.onOptionSelected(SettingsOptionType.UTILITIES_BILLS),
            optionSelectedSubject.onOptionSelected(SettingsOptionType.INSTITUTION_PAYMENTS),
            optionSelectedSubject.onOptionSelected(SettingsOptionType.MY_VIRTUAL_CARD))

    val supportObservable: Observable<Unit> = optionSelectedSubject.onOptionSelected(SettingsOptionType.SUPPORT)

    val inviteObservable: Observable<Unit> = optionSelectedSubject.onOptionSelected(SettingsOptionType.INVITE)

    /**
     * Pairs are ordered card id, then service. To act on one, swap the order when passing it to
     * requestCardDeletion.
     */
    val cardDeleteRequests: Observable<kotlin.Pair<String, PaymentService>> = cardSelectedSubject

    fun logout() = logoutSubject.onNext(Unit)

    /**
     * The request is lost unless connect() has been called. The matching published pipeline must
     * be connected for anything to run.
     */
    fun requestCardDeletion(paymentService: PaymentService, cardId: String) {
        deleteCardSubject.onNext(paymentService to cardId)
    }

    /**
     * Connects both deletion pipelines and subscribes the logout side effect. Disposing the
     * returned CompositeDisposable stops all three, and later deletion or logout calls then do
     * nothing. Subscribe to cardErrors and deletedCards before calling this.
     */
    fun connect(): Disposable {
        return CompositeDisposable(
                deleteStripeCardResults.connect(),
                deleteInterswitchCardResults.connect(),
                logoutObservable.subscribe())
    }

    // Emits Unit whenever the given option type is selected
    private fun Observable<SettingsOptionType>.onOptionSelected(type: SettingsOptionType): Observable<Unit> = this
            .filter { it == type }
            .map { Unit }

    /**
     * Supplied by the caller to turn a Currency into the display string for the currency row's
     * subtitle.
     */
    interface CurrencyNameFormatter {
        fun formatCurrencyName(currency: Currency): String
    }
}
