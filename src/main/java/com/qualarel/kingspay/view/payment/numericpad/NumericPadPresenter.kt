/*
 * Drives a numeric amount pad for payments as a set of Rx streams. The view pushes the typed
 * amount, currency choices and button clicks into subjects, and the presenter exposes observables
 * that the view subscribes to. A Next click parses the latest amount, and the selector or donation
 * path that follows creates a recipient payment entry under a freshly generated id. Donation codes
 * and super user renewal data arrive as constructor observables and start institution lookups;
 * renewal data also starts a renewal transaction directly. Currency choices are only saved while
 * the disposable returned by create() is alive.
 */
package com.qualarel.kingspay.view.payment.numericpad

import com.qualarel.kingspay.dao.CurrencyDaos
import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.dao.ProfileDaos
import com.qualarel.kingspay.dao.RecipientsDaos
import com.qualarel.kingspay.helpers.filterOnlyError
import com.qualarel.kingspay.helpers.ignoreError
import com.qualarel.kingspay.model.Institution
import com.qualarel.kingspay.model.User
import com.qualarel.kingspay.tools.RandomStringGenerator
import com.qualarel.kingspay.tools.extensions.flatMapRightWithEither
import com.qualarel.kingspay.tools.extensions.flatMapSingleRightWithEither
import com.qualarel.kingspay.tools.extensions.mapToRightOr
import com.qualarel.kingspay.tools.extensions.startWithLoading
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.mapLeft
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRight
import com.qualarel.kingspay.tools.extensions.switchMapSingleRight
import com.qualarel.kingspay.tools.extensions.mapRightWithEither
import com.qualarel.kingspay.tools.extensions.mapToLeftOr
import com.qualarel.kingspay.tools.extensions.onlyLeft
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.util.CurrencyWithAcceptedList
import com.qualarel.kingspay.util.Formatters
import com.qualarel.kingspay.util.config.Money
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.NotFoundError

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal
import java.util.Locale

import kotlin.Pair
import kotlin.Triple

import org.funktionale.either.Either
import org.funktionale.option.Option
import org.funktionale.option.getOrElse

/**
 * Every output is built lazily from these dependencies at construction, so the view must subscribe
 * before pushing input it wants handled.
 */
class NumericPadPresenter(private val currencyDaos: CurrencyDaos,
                          profileDaos: ProfileDaos,
                          private val paymentsDao: PaymentsDao,
                          private val androidProvider: PresenterResources,
                          private val uiScheduler: Scheduler,
                          private val idGenerator: RandomStringGenerator,
                          private val recipientsDaos: RecipientsDaos,
                          private val superUserRenewalDataObservable: Observable<SuperUserRenewalData>,
                          private val donationRecipientCodeObservable: Observable<DonateData>) {

    /**
     * Holds the raw typed amount string and whether the pad reports it as available. It starts as
     * an empty string and false, so late subscribers always get the current pair.
     */
    private val amountAndAvailabilitySubject: BehaviorSubject<Pair<String, Boolean>> = BehaviorSubject.createDefault("" to false)
    private val nextButtonClickedSubject: PublishSubject<Any> = PublishSubject.create<Any>()
    private val currencySubject: PublishSubject<Currency> = PublishSubject.create()
    private val recipientSelectorInstantSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private val recipientSelectorQrCodeClickedSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    private val recipientSelectorCodeClickedSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()

    private val userResponseObservable: Observable<Either<AppError, User>> = profileDaos.profileDaoObservable
            .switchMapRightWithEither { it.downloader.dataFlowable.toObservable() }
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

    /**
     * A Left from the currency DAO becomes None, so a failed read looks the same as having no
     * currency tag. replay(1) gives each new subscriber the last tag while any subscriber remains.
     */
    private val currencyTagObservable: Observable<Option<Currency>> = currencyDaos.currencyDaoCache
            .switchMapRightWithEither { it.currencyEitherObservable() }
            .map { either ->
                either.fold<Option<Currency>>({ Option.None }, { Option.Some(it) })
            }
            .replay(1)
            .refCount()

    /**
     * With no tag the view gets an empty name rather than a default currency.
     */
    private val currencyObservable: Observable<String> = currencyTagObservable
            .map { currency ->
                currency.map { it.name }.getOrElse { "" }
            }
            .observeOn(uiScheduler)

    /**
     * The user's default currency is applied only when no currency tag is set. The tag is read at
     * the moment the profile arrives.
     */
    private val defaultCurrencyObservable: Observable<Currency> = userResponseObservable
            .onlyRight()
            .withLatestFrom(currencyTagObservable, BiFunction { user: User, currency: Option<Currency> -> user to currency })
            .filter { (_, currency) -> !currency.isDefined() }
            .map { (user, _) -> user.getDefaultCurrency() }

    /**
     * Each Next click reads the latest amount pair and parses only its string. share() means every
     * downstream path sees the same parsed value from one click, and a path subscribed after the
     * click misses it.
     */
    private val amountDataObservable: Observable<BigDecimal> = nextButtonClickedSubject
            .takeLatestFrom(amountAndAvailabilitySubject)
            .map { (amount, _) -> androidProvider.parseAmount(amount) }
            .share()

    private val currencyChangedObservable: Observable<Currency> = currencySubject

    /**
     * Renewal data dictates the currency, so create() saves it like a user choice.
     */
    private val superUserRenewalCurrencyObservable: Observable<Currency> = superUserRenewalDataObservable
        .map { Currency.fromNameOrDefault(it.currency) }

    /**
     * Only codes whose length equals Formatters.decimalPlaces start a lookup, so partial input
     * is ignored. switchMap drops a lookup still in flight when a new full code arrives. The
     * NotFoundError start value gives subscribers a state before any code.
     */
    private val institutionDataObservable: Observable<Either<AppError, Institution>> = donationRecipientCodeObservable
            .filter { donateData -> donateData.recipientCode.length == Formatters.decimalPlaces }
            .switchMap { donateData ->
                recipientsDaos.institutionDaoCache.get(donateData.recipientCode.toUpperCase(Locale.getDefault()))
                        .switchMapRightWithEither {
                            // The institution is taken out of each downloaded response, and Left
                            // values from the download pass through unchanged.
                            it.downloader.dataFlowable
                                    .mapRight { response -> response.institution }
                                    .startWithLoading()
                                    .toObservable()
                        }
            }
            .startWith(Either.left(NotFoundError))
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

    /**
     * On each parsed Next amount, this pairs the latest institution result with the latest
     * currency tag. The institution stream always has a value because of its NotFoundError start,
     * but a click is dropped until the tag stream has emitted once.
     */
    private val recipientDataEitherObserrvable: Observable<Either<AppError, String>> = amountDataObservable
            .withLatestFrom(institutionDataObservable, currencyTagObservable,
                    Function3 { amount: BigDecimal, data: Either<AppError, Institution>, currency: Option<Currency> ->
                        data.mapRight { Triple(amount, it, currency) }
                    })
            .ignoreError(NotFoundError::class.java)
            .mapRightWithEither { (amount, data, currency) ->
                val acceptedCurrencies = data.currencies
                // Unsupported tags stop here with the institution's accepted list, so the limit
                // check below never runs for them.
                if (data.supportsCurrency(currency)) {
                    Either.right<AppError, Triple<BigDecimal, Institution, Option<Currency>>>(Triple(amount, data, currency))
                } else {
                    Either.left<AppError, Triple<BigDecimal, Institution, Option<Currency>>>(AcceptedCurrenciesError(CurrencyWithAcceptedList(currency, acceptedCurrencies)))
                }
            }
            .mapRightWithEither { (amount, data, currency) ->
                // Amount limits are only checked for NGN payments
                if (currency.getOrElse { Currency.USD } == Currency.NGN) {
                    // A missing tag falls back to USD and skips the limits. Both bounds are
                    // inclusive: an amount equal to Money.maxAmount or Money.minAmount passes.
                    when {
                        amount > Money.maxAmount -> Either.left<AppError, Pair<BigDecimal, Institution>>(LimitAmountError(androidProvider.maxAmountErrorMessage()))
                        amount < Money.minAmount -> Either.left<AppError, Pair<BigDecimal, Institution>>(LimitAmountError(androidProvider.minAmountErrorMessage()))
                        else -> Either.right<AppError, Pair<BigDecimal, Institution>>(amount to data)
                    }
                } else {
                    // Non-NGN amounts go straight to payment creation without any limit check.
                    Either.right<AppError, Pair<BigDecimal, Institution>>(amount to data)
                }
            }
            .switchMapRightWithEither { (amount, data) ->
                paymentsDao.recipientPaymentCache.get(idGenerator.generate())
                        .switchMapSingleRight { recipientPayment ->
                            recipientPayment.addAmount(amount)
                                    .flatMap { recipientPayment.addRecipient(data) }
                        }
            }
            .observeOn(uiScheduler)
            .share()

    /**
     * Projects each result into an Option of its error, so the view can react to both failures and
     * successes.
     */
    private val recipientDataErrorObservable: Observable<Option<AppError>> = recipientDataEitherObserrvable
            .mapToLeftOption()

    /**
     * The renewal path checks neither currency support nor amount limits. It needs only a
     * full-length recipient code, then adds the renewal amount and starts the super user renewal
     * against the looked-up institution.
     */
    private val initSuperUserRenewalTransactionObservable: Observable<Either<AppError, String>> = superUserRenewalDataObservable
            .filter { data -> data.recipientCode.length == Formatters.decimalPlaces }
            .switchMap { data ->
                recipientsDaos.institutionDaoCache.get(data.recipientCode.toUpperCase(Locale.getDefault()))
                        .switchMapRightWithEither {
                            // A new renewal for the same code cancels this chain through the outer
                            // switchMap, dropping any payment creation still pending.
                            it.downloader.dataFlowable
                                    .flatMapSingleRightWithEither { institutionResponse ->
                                        paymentsDao.recipientPaymentCache.get(idGenerator.generate())
                                                .switchMapToSingleRight { recipientPayment ->
                                                    recipientPayment.addAmount(BigDecimal(data.amount))
                                                            .flatMap {
                                                                // Runs only after the amount was stored on the same
                                                                // recipient payment.
                                                                recipientPayment.initRenewSuperUser(data.superUserId, institutionResponse.institution)
                                                            }
                                                }
                                    }
                                    .startWithLoading()
                                    .toObservable()
                        }
            }
            .observeOn(uiScheduler)
            .share()

    /**
     * The error and success views share one upstream through share(), so one renewal run feeds
     * both while both are subscribed.
     */
    private val initSuperUserRenewalErrorObservable: Observable<Option<AppError>> = initSuperUserRenewalTransactionObservable
            .mapToLeftOption()

    private val initSuperUserRenewalSuccessObservable: Observable<String> = initSuperUserRenewalTransactionObservable
            .onlyRight()

    private val amountAvailabilityObservable: Observable<Boolean> = amountAndAvailabilitySubject.map { (_, availability) -> availability }

    /**
     * Unlike the tag name, the symbol falls back to USD when no tag is set.
     */
    private val currencySymbolObservable: Observable<String> = currencyTagObservable
            .map { currency ->
                currency.getOrElse { Currency.USD }.symbol
            }.observeOn(uiScheduler)

    /**
     * The instant selector proceeds only with no tag or an NGN tag; any other tag is handled by
     * observeAcceptedCurrencies. It then waits for the next parsed amount. Example: an amount
     * above Money.maxAmount yields the max error text, exactly Money.minAmount is accepted, and
     * anything below it yields the min error text.
     */
    private val recipientDataEitherObservable: Observable<Either<String, String>> = recipientSelectorInstantSubject
            .takeLatestFrom(currencyTagObservable)
            .filter { currency -> currency.fold({ true }, { it == Currency.NGN }) }
            .takeLatestFrom(amountDataObservable)
            .map<Either<String, BigDecimal>> { pushData ->
                when {
                    // Limits apply here whatever the tag is, because only NGN or untagged clicks
                    // reach this point.
                    pushData > Money.maxAmount -> Either.left(androidProvider.maxAmountErrorMessage())
                    // Every failure creating the payment is shown as the same generic message.
                    pushData >= Money.minAmount -> Either.right(pushData)
                    else -> Either.left(androidProvider.minAmountErrorMessage())
                }
            }
            .switchMapRightWithEither { amount ->
                paymentsDao.recipientPaymentCache.get(idGenerator.generate())
                        .switchMapSingleRight { it.addAmount(amount) }
                        .mapLeft { androidProvider.genericErrorMessage() }
            }
            .observeOn(uiScheduler)
            .share()

    /**
     * The keypad starts enabled. Renewal data disables it and a donation code enables it, whichever
     * arrived last.
     */
    fun observeKeypadEnabled(): Observable<Boolean> {
        // The value is recomputed from each input, so repeated donation codes keep the pad enabled
        // until renewal data arrives.
        return Observable
            .merge(
                superUserRenewalDataObservable.map { false },
                donationRecipientCodeObservable.map { true }
            )
            .startWith(true)
    }

    /**
     * Only saved while the create() subscription is active.
     */
    fun selectCurrency(currency: Currency) {
        currencySubject.onNext(currency)
    }

    /**
     * Called by the view on every keypad change; Next clicks read whatever pair was set last.
     */
    fun setAmountAndAvailability(amountAndAvailability: Pair<String, Boolean>) {
        amountAndAvailabilitySubject.onNext(amountAndAvailability)
    }

    /**
     * True opens the QR flow; false is routed to observeQrCodeClicks instead.
     */
    fun setQrCodeEnabled(isChecked: Boolean) {
        recipientSelectorQrCodeClickedSubject.onNext(isChecked)
    }

    /**
     * The caller owns the returned disposable and must dispose it. flatMap lets saves overlap, so
     * rapid currency changes are not cancelled by later ones.
     */
    fun create(): CompositeDisposable {
        return CompositeDisposable(Observable.merge(
                defaultCurrencyObservable,
                currencyChangedObservable,
                superUserRenewalCurrencyObservable)
                .flatMap { currency -> currencyDaos.currencyDaoCache.switchMapSingleRight { it.saveCurrency(currency) } }
                .subscribe())
    }

    /**
     * Falls back to an empty string whenever the latest result is not an institution, including
     * the initial NotFoundError.
     */
    fun donationRecipientAvatarObservable(): Observable<String> {
        return institutionDataObservable
                .mapRight { institution -> institution.avatarUrl }
                .mapToRightOr("")
    }

    fun donationRecipientNameObservable(): Observable<String> {
        return institutionDataObservable
                .mapRight { it.name }
                .mapToRightOr("")
    }

    /**
     * The start value and the NotFoundError start of the institution stream mean a subscriber
     * first sees false twice.
     */
    fun observeInstitutionFound(): Observable<Boolean> {
        return institutionDataObservable
                .map { it.isRight() }
                .startWith(false)
    }

    /**
     * Error texts come only from the instant selector path, not from the donation path.
     */
    fun getRecipientSelectorErrorMessage(): Observable<String> {
        return recipientDataEitherObservable.onlyLeft()
    }

    fun getCurrencyTag(): Observable<String> {
        return currencyObservable
    }

    fun getCurrencySymbol(): Observable<String> {
        return currencySymbolObservable
    }

    /**
     * Emits the renewal result string, whose meaning is decided by initRenewSuperUser.
     */
    fun getInitSuperUserRenewalTransaction(): Observable<String> = initSuperUserRenewalSuccessObservable

    fun getInitTransactionErrors(): Observable<Option<AppError>> = initSuperUserRenewalErrorObservable

    fun observeAmountAvailable(): Observable<Boolean> {
        return amountAvailabilityObservable
    }

    /**
     * None entries signal a successful donation attempt, so the view can clear a shown error.
     */
    fun getRecipientDataErrors(): Observable<Option<AppError>> {
        return recipientDataErrorObservable
    }

    /**
     * The amount is read at click time, not when the selector is chosen later.
     */
    fun onNextButtonClicked() {
        nextButtonClickedSubject.onNext(Unit)
    }

    /**
     * Needs a Next click after subscription, because the amount stream is shared and not replayed.
     * Failures to create the payment are dropped silently.
     */
    fun openPaymentActivityObservable(): Observable<String> {
        return recipientSelectorCodeClickedSubject
                .takeLatestFrom(amountDataObservable)
                .switchMap { amount ->
                    paymentsDao.recipientPaymentCache.get(idGenerator.generate())
                            .switchMapSingleRight { it.addAmount(amount) }
                            .onlyRight()
                }.observeOn(uiScheduler)
    }

    /**
     * Like the code path, but fires only when the QR toggle is set to true.
     */
    fun openQrCodeActivityObservable(): Observable<String> {
        return recipientSelectorQrCodeClickedSubject
                .filter { it }
                .takeLatestFrom(amountDataObservable)
                .switchMap { amount ->
                    paymentsDao.recipientPaymentCache.get(idGenerator.generate())
                            .switchMapSingleRight { it.addAmount(amount) }
                            .onlyRight()
                }.observeOn(uiScheduler)
    }

    /**
     * Successful instant selector results only; failures go to getRecipientSelectorErrorMessage.
     */
    fun getRecipientSelectorResult(): Observable<String> {
        return recipientDataEitherObservable.onlyRight()
    }

    /**
     * Successful donation path results only; failures go to getRecipientDataErrors.
     */
    fun getRecipientDataResult(): Observable<String> {
        return recipientDataEitherObserrvable.onlyRight()
    }

    /**
     * Pairs each Next amount with the latest institution result and keeps what filterOnlyError
     * matches for NotFoundError. Because that is the institution stream's start value, a Next
     * click before any full-length code has resolved falls into this case.
     */
    fun observeAmountError(): Observable<Unit> {
        return amountDataObservable
                .takeLatestFrom(institutionDataObservable)
                .filterOnlyError(NotFoundError::class.java)
                .map { Unit }
    }

    fun onRecipientSelectorCodeClicked() {
        recipientSelectorCodeClickedSubject.onNext(Unit)
    }

    fun onRecipientSelectorInstantClicked() {
        recipientSelectorInstantSubject.onNext(Unit)
    }

    /**
     * This is the complement of the instant selector filter: a set tag other than NGN is reported
     * together with NGN as the only accepted currency, while no tag emits nothing here.
     */
    fun observeAcceptedCurrencies(): Observable<CurrencyWithAcceptedList> {
        return recipientSelectorInstantSubject
                .takeLatestFrom(currencyTagObservable)
                .filter { currency -> currency.fold({ false }, { it != Currency.NGN }) }
                .map {
                    CurrencyWithAcceptedList(it, listOf(Currency.NGN))
                }
                .observeOn(uiScheduler)
    }

    /**
     * A false toggle emits nothing but a Unit for the view.
     */
    fun observeQrCodeClicks(): Observable<Unit> {
        return recipientSelectorQrCodeClickedSubject
                .filter { !it }
                .map { Unit }
    }

    /**
     * Formatting is left to the resource provider and runs on every amount change, including the
     * initial empty string.
     */
    fun getAmountToDisplay(): Observable<String> {
        return amountAndAvailabilitySubject
                .map { (amount, _) -> androidProvider.amountStringToDisplay(amount) }
    }

    /**
     * Platform-side text and number handling. parseAmount runs on every Next click with the raw
     * keypad string.
     */
    interface PresenterResources {
        fun genericErrorMessage(): String
        fun amountStringToDisplay(money: String?): String
        fun maxAmountErrorMessage(): String
        fun minAmountErrorMessage(): String
        fun parseAmount(money: String?): BigDecimal
    }

    /**
     * Carries the already-resolved message text for the min or max bound that failed.
     */
    data class LimitAmountError(val message: String) : AppError

    /**
     * Carries the rejected currency tag with the institution's accepted currencies, so the view
     * can show both.
     */
    data class AcceptedCurrenciesError(val currencyWithAcceptedList: CurrencyWithAcceptedList) : AppError
}
