/*
 * Runs the amount-entry step of a payment. The view pushes raw amount text with an availability
 * flag, currency picks, next clicks and "check email again" requests into subjects, and the
 * presenter derives display, navigation and error streams from them. A next click must pass a
 * currency-acceptance check and a positive-amount check before the current user's info is loaded
 * and the amount is stored on the cached recipient payment. The outcome is split into result and
 * error streams. Currency choices, whether defaulted or picked, are saved only while the
 * disposable from subscription() is alive.
 */
package com.qualarel.kingspay.view.payment.amount

import com.qualarel.kingspay.dao.CurrencyDaos
import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.dao.ProfileDaos
import com.qualarel.kingspay.dao.RecipientsDaos
import com.qualarel.kingspay.model.PaymentData
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRight
import com.qualarel.kingspay.tools.extensions.flatMapRightWithEither
import com.qualarel.kingspay.tools.extensions.flatMapSingleRightWithEither
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.onlyDefined
import com.qualarel.kingspay.tools.extensions.switchMapSingleRight
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.tools.store.forCurrentUser
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.util.CurrencyWithAcceptedList
import com.qualarel.kingspay.view.payment.PaymentDataPresenter
import com.qualarel.kingspay.view.payment.PaymentSource
import com.qualarel.kingspay.view.payment.StringResources
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import org.funktionale.option.Option
import org.funktionale.option.getOrElse
import org.funktionale.option.toOption

/**
 * Most members are streams built once at construction time, so the subjects must exist before
 * them, and nothing flows until the view subscribes.
 */
class AmountNumericPresenter(private val uiScheduler: Scheduler,
                             private val profileDaos: ProfileDaos,
                             private val amountAndroidProvider: AmountFormatter,
                             paymentAndroidProvider: StringResources,
                             private val paymentsDao: PaymentsDao,
                             private val currencyDaos: CurrencyDaos,
                             private val paymentId: String,
                             private val recipientsDaos: RecipientsDaos) : PaymentDataPresenter(paymentsDao, currencyDaos,
        amountAndroidProvider,
        paymentAndroidProvider,
        paymentId,
        uiScheduler) {

    /**
     * Seeded with ("", false), so new subscribers get an empty, unavailable amount at once. The
     * second element is the availability flag supplied by the view.
     */
    private val amountAndAvailabilitySubject = BehaviorSubject.createDefault(Pair("", false))

    private val currencySubject = PublishSubject.create<Currency>()
    private val nextClickSubject = PublishSubject.create<Unit>()
    private val checkEmailAgainSubject = PublishSubject.create<Unit>()

    /**
     * The amount text is parsed once, and the result is shared by the validity check and the
     * next-click path. replay(1).refCount() keeps and replays the last parsed pair while at least
     * one subscriber is connected.
     */
    private val amountAndAvailabilityObservable: Observable<Pair<BigDecimal, Boolean>> =
            amountAndAvailabilitySubject
                    .map { amountAndAvailability ->
                        val (amount, availability) = amountAndAvailability
                        Pair(amountAndroidProvider.parse(amount), availability)
                    }
                    .replay(1)
                    .refCount()

    /**
     * Reads the cached recipient payment for paymentId and turns its stored amount into display
     * text, using "0" when no amount is set. Left values are dropped, and firstOrError takes the
     * first Right or errors if the stream completes without one.
     */
    val initialAmountSingle: Single<String> =
            paymentsDao.recipientPaymentCache[paymentId]
                    .flatMapRightWithEither { recipientPayment ->
                        recipientPayment.store.dataObservable()
                                .mapRight { paymentData ->
                                    (paymentData.amount?.toString() ?: "0")
                                            .let { amountAndroidProvider.toDisplayAmount(it) }
                                }
                    }
                    .onlyRight()
                    .firstOrError()

    /**
     * Uses the raw subject rather than the parsed stream, so every text the view pushes, including
     * the seed "", is formatted by toPlainAmount.
     */
    val amountStringObservable =
            amountAndAvailabilitySubject
                    .map { amountAndAvailability ->
                        amountAndroidProvider.toPlainAmount(amountAndAvailability.first)
                    }
                    .observeOn(uiScheduler)

    /**
     * The amount is valid only when the flag is true and the parsed amount is strictly above zero,
     * so a parsed 0 with availability true still gives false. startWith(false) makes false the
     * first value.
     */
    val isAmountValidObservable =
            amountAndAvailabilityObservable
                    .map { (amount, availability) ->
                        availability && amount > BigDecimal.ZERO
                    }
                    .startWith(false)
                    .observeOn(uiScheduler)

    private val isUserHasEmailObservable = profileDaos.profileDaoObservable
            .flatMapRightWithEither { profileDao ->
                profileDao.downloader.dataFlowable.toObservable()
            }
            .observeOn(uiScheduler)
            .onlyRight()
            .map { it.email }
            .map { email -> !email.isNullOrEmpty() }
            .replay(1)
            .refCount()

    /**
     * Zip pairs the single id with the first payment-data Either, so this emits at most once. It
     * navigates back when the id is empty, the data is a Left, or the payment has no recipient.
     */
    val goToBeginObservable: Observable<Unit> = Observable
            .zip(
                    Observable.just(paymentId),
                    getPaymentDataEither(),
                    BiFunction(::Pair))
            .filter { (paymentId, recipientDataEither) ->
                paymentId.isNullOrEmpty() || recipientDataEither.fold({ true }, { !it.hasRecipient() })
            }
            .map { Unit }
            .observeOn(uiScheduler)

    /**
     * Pairs the current user currency, which may be None, with the recipient's accepted
     * currencies. distinctUntilChanged drops equal repeats, and the replayed latest value is what
     * next clicks and the check-email request are matched against.
     */
    private val paymentDataObservable = Observable
            .combineLatest(currentUserCurrencyObservable, getPaymentData(),
                    BiFunction { userCurrency: Option<Currency>, paymentData: PaymentData ->
                        CurrencyWithAcceptedList(userCurrency, paymentData.recipient.currencies)
                    })
            .distinctUntilChanged()
            .replay(1)
            .refCount()

    /**
     * Shows the USD symbol while no currency is selected.
     */
    val currencySymbolObservable = currentUserCurrencyObservable
                .map { it.getOrElse { Currency.USD }.symbol }
                .observeOn(uiScheduler)

    /**
     * Emits an empty name while no currency is selected.
     */
    val currencyObservable = currentUserCurrencyObservable
                .map { currency -> currency.map { it.name }.getOrElse { "" } }
                .observeOn(uiScheduler)

    /**
     * Both Left and Right profile results pass through here, and Left is filtered out downstream.
     */
    private val userResponseObservable = profileDaos.profileDaoObservable
            .flatMapRightWithEither { profileDao ->
                profileDao.downloader.dataFlowable.toObservable()
            }
            .replay(1)
            .refCount()

    // Falls back to the user's default currency only when no currency is selected yet
    private val userCurrencyObservable: Observable<Currency> =
            userResponseObservable
                    .onlyRight()
                    .flatMap { user ->
                        currentUserCurrencyObservable
                                .take(1)
                                .map { Pair(user, it) }
                    }
                    .filter { (_, currentCurrency) ->
                        !currentCurrency.isDefined()
                    }
                    .map { (user, _) -> user.getDefaultCurrency() }

    /**
     * Picks the currency to save by default. The user's default currency is kept if the recipient
     * supports it; otherwise the recipient's first currency is used. For example, a default of EUR
     * with a recipient accepting [USD, GBP] gives USD. An empty recipient list gives None, which
     * onlyDefined drops, so nothing is saved.
     */
    private val selectedCurrencyObservable = Observable
            .combineLatest(userCurrencyObservable,
                    getPaymentData(),
                    BiFunction { userCurrency: Currency, paymentData: PaymentData ->
                        userCurrency to paymentData.recipient
                    })
            .map { (userCurrency, paymentSource) ->
                if (paymentSource.supportsCurrency(Option.Some(userCurrency))) {
                    Option.Some(userCurrency)
                } else {
                    paymentSource.currencies.firstOrNull().toOption()
                }
            }
            .onlyDefined()

    /**
     * Currencies the user picks pass straight through and are merged with the default in
     * subscription().
     */
    private val currencySelectionObservable: Observable<Currency> = currencySubject

    /**
     * Each click is paired with the latest currency and accepted-list value. share() lets the next
     * step and the error stream reuse one subscription.
     */
    private val nextClickCurrencyCheckObservable = nextClickSubject
            .takeLatestFrom(paymentDataObservable)
            .share()

    /**
     * The click continues only if the currency is accepted, then only if the latest amount is
     * available and above zero. switchMap drops a pending user-info lookup when a newer qualifying
     * click arrives, and take(1) uses the first user-info result. A Right pair then stores the
     * amount on the cached recipient payment through addAmount.
     */
    private val goNextObservable = nextClickCurrencyCheckObservable
            .filter { it.isCurrencyAccepted() }
            .takeLatestFrom(amountAndAvailabilityObservable)
            .filter { (amount, availability) -> availability && amount > BigDecimal.ZERO }
            .switchMap { (amount, _) ->
                recipientsDaos.userInfoByIdDaoCache.forCurrentUser()
                        .flatMapRightWithEither { userInfoByIdDao ->
                            userInfoByIdDao.downloader.dataFlowable
                                    .mapRight { userInfo ->
                                        PaymentSource.validate(userInfo)
                                        // The amount is carried alongside the user info so the
                                        // addAmount step can read it.
                                        Pair<BigDecimal, PaymentSource>(amount, userInfo)
                                    }
                                    .toObservable()
                        }
                        .take(1)
            }
            .flatMapSingleRightWithEither { (amount, _) ->
                paymentsDao.recipientPaymentCache[paymentId]
                        .switchMapToSingleRight { recipientPayment ->
                            recipientPayment.addAmount(amount)
                        }
            }
            .observeOn(uiScheduler)
            .share()

    /**
     * goNextObservable is shared, so this stream and the error stream below see the same single
     * save attempt per click.
     */
    val goNextResultObservable = goNextObservable.onlyRight()

    val goNextErrorObservable = goNextObservable.mapToLeftOption()

    /**
     * Merges three triggers that each emit the currency-and-accepted-list value: a data change
     * with an unaccepted currency, any check-email-again request paired with the latest data, and
     * a next click with an unaccepted currency.
     */
    val errorObservable = Observable.merge(
            paymentDataObservable.filter { !it.isCurrencyAccepted() },
            checkEmailAgainSubject.takeLatestFrom(paymentDataObservable),
            nextClickCurrencyCheckObservable.filter { !it.isCurrencyAccepted() })
            .observeOn(uiScheduler)

    /**
     * Feeds the display text, the validity flag and the amount used by the next click.
     */
    fun setAmountAndAvailability(amountAndAvailability: Pair<String, Boolean>) {
        amountAndAvailabilitySubject.onNext(amountAndAvailability)
    }

    /**
     * The picked currency is saved only while the disposable from subscription() is undisposed.
     */
    fun onCurrencySelected(currency: Currency) {
        currencySubject.onNext(currency)
    }

    /**
     * The subject is a PublishSubject, so a click made while nothing subscribes to the result,
     * error or navigation streams is lost.
     */
    fun onNextClicked() {
        nextClickSubject.onNext(Unit)
    }

    /**
     * Saves both defaulted and picked currencies through the currency DAO. flatMap lets each save
     * run without cancelling earlier ones, and disposing the returned CompositeDisposable stops
     * further saving.
     */
    fun subscription(): Disposable =
            CompositeDisposable(Observable.merge(selectedCurrencyObservable,
                    currencySelectionObservable)
                    .flatMap { currency ->
                        currencyDaos
                                .currencyDaoCache
                                .switchMapSingleRight { currencyDao ->
                                    currencyDao.saveCurrency(currency)
                                }
                    }.subscribe())

    /**
     * Refreshes the profile download each time the returned Single is subscribed.
     */
    fun checkEmailAgainSingle(): Single<Unit> =
            profileDaos.profileDaoObservable
                    .switchMapToSingleRight { profileDao -> profileDao.downloader.refreshSingle() }
                    .map { Unit }

    /**
     * Makes errorObservable re-emit the latest currency-and-accepted-list value.
     */
    fun onCheckEmailAgain() {
        checkEmailAgainSubject.onNext(Unit)
    }

    companion object
}
