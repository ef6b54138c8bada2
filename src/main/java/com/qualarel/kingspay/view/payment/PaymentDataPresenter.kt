/*
 * Turns one payment, looked up by paymentId, and the user's currency into display-ready RxJava
 * streams for a payment screen. The payment stream feeds a PaymentData stream, which feeds a
 * recipient stream; every text, flag and icon stream is mapped from one of these, and the amount
 * texts also combine it with the currency stream. Shared intermediates use replay(1).refCount(),
 * so all subscribers reuse one upstream subscription and late subscribers get the latest value at
 * once. Each UI stream drops repeats and delivers on uiScheduler last, so the mapping itself runs
 * upstream of that scheduler.
 */
package com.qualarel.kingspay.view.payment

import com.qualarel.kingspay.dao.CurrencyDaos
import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.helpers.orZero
import com.qualarel.kingspay.model.CardSelection
import com.qualarel.kingspay.model.PaymentData
import com.qualarel.kingspay.tools.extensions.getOrElse
import com.qualarel.kingspay.tools.extensions.mapDefined
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.payment.amount.AmountFormatter
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import org.funktionale.option.Option
import org.funktionale.option.getOrElse
import com.qualarel.kingspay.tools.extensions.stringToOption
import org.funktionale.either.Either
import java.math.BigDecimal

open class PaymentDataPresenter(paymentsDao: PaymentsDao,
                           private val currencyDaos: CurrencyDaos,
                           private val amountAndroidProvider: AmountFormatter,
                           private val paymentAndroidProvider: StringResources,
                           private val paymentId: String,
                           private val uiScheduler: Scheduler) {

    /**
     * The payment stream; replay(1).refCount() connects upstream on the first subscriber,
     * disconnects after the last one leaves, and hands each newcomer the last emitted Either.
     */
    private val paymentDataEither = paymentsDao.recipientPaymentCache
            .get(paymentId)
            .switchMapRightWithEither(RecipientPaymentToEither)
            .replay(1)
            .refCount()

    /**
     * PaymentData values taken from paymentDataEither through onlyRight; it feeds the
     * payment-based mappers below and both getters that expose the payment.
     */
    private val paymentData = paymentDataEither.onlyRight()
            .replay(1)
            .refCount()

    private val recipientData = paymentData.map(RecipientDataMapper)
            .replay(1)
            .refCount()

    /**
     * A failed currency lookup becomes None through EitherToCurrencyOption. distinctUntilChanged
     * then keeps repeated failures from emitting None twice in a row.
     */
    private val currency = currencyDaos.currencyDaoCache
            .switchMapRightWithEither(CurrencyDaoToCurrency)
            .map(EitherToCurrencyOption)
            .distinctUntilChanged()
            .replay(1)
            .refCount()

    /**
     * startWith sits before distinctUntilChanged, so a first real (None, false) equal to the seed
     * is suppressed and subscribers see it only once.
     */
    private val recipientNameAndFlag = recipientData.map(RecipientNameWithFlag)
            .startWith(Option.None to false)
            .distinctUntilChanged()
            .observeOn(uiScheduler)

    private val recipientName = recipientData.map(RecipientNameMapper)
            .distinctUntilChanged()
            .observeOn(uiScheduler)

    /**
     * The subtitle depends on the recipient kind, tested in the order card, user info, bank
     * transfer; any other kind yields an empty string.
     */
    private val recipientSubtitle = recipientData.map {
        if (it.isCard()) {
            paymentAndroidProvider.getFormattedString(it.subtitle ?: "", it.asCard().country ?: "")
        } else if (it.isUserInfo()) {
            paymentAndroidProvider.getString(it.asUserInfo().userName ?: "")
        } else if (it.isBankTransfer()) {
            it.asBankTransfer().bankName
        } else ""
    }
            .distinctUntilChanged()
            .observeOn(uiScheduler)

    private val recipientNote = recipientData.map(RecipientMessageMapper)
            .distinctUntilChanged()
            .observeOn(uiScheduler)

    private val paymentNote = paymentData.map(PaymentNoteMapper)
            .distinctUntilChanged()
            .observeOn(uiScheduler)

    /**
     * combineLatest emits nothing until both paymentData and currency have emitted, then
     * re-formats whenever either changes; a None currency falls back to AmountCurrencyDefault.
     */
    private val amountText = Observable.combineLatest<PaymentData, Option<Currency>, String>(
            paymentData, currency, BiFunction { payment, currency ->
        amountAndroidProvider.format(payment.amount.orZero(), currency.getOrElse(AmountCurrencyDefault))
    })
            .distinctUntilChanged()
            .observeOn(uiScheduler)

    private val feeText = Observable.combineLatest<PaymentData, Option<Currency>, String>(
            paymentData, currency, BiFunction { payment, currency ->
        amountAndroidProvider.format(payment.fee.orZero(), currency.getOrElse(FeeCurrencyDefault))
    })
            .distinctUntilChanged()
            .observeOn(uiScheduler)

    /**
     * Example: fee 1.50 and amount 10.00 give a total of 11.50, formatted in the current currency,
     * or in TotalCurrencyDefault when the currency is None.
     */
    private val totalText = Observable.combineLatest<PaymentData, Option<Currency>, String>(
            paymentData, currency, BiFunction { payment, currency ->
        val total = payment.fee.orZero() + payment.amount.orZero()
        amountAndroidProvider.format(total, currency.getOrElse(TotalCurrencyDefault))
    })
            .distinctUntilChanged()
            .observeOn(uiScheduler)

    /**
     * Here startWith comes after distinctUntilChanged, so the seed false is not deduplicated: a
     * first real false is emitted again right after it.
     */
    private val hasAmount = paymentData.map(HasPositiveAmount)
            .distinctUntilChanged()
            .startWith(false)
            .observeOn(uiScheduler)

    /**
     * Only bank-transfer recipients produce details; every other kind maps to an empty string, the
     * same value as the seed.
     */
    private val recipientDetails = recipientData.map {
        if (it.isBankTransfer()) {
            paymentAndroidProvider.getQuantityString(it.asBankTransfer().displayName, it.asBankTransfer().bankAccountNumber)
        } else {
            ""
        }
    }
            .distinctUntilChanged()
            .startWith("")
            .observeOn(uiScheduler)

    private val hasPaymentMethod = recipientData.map(RecipientFlagMapper)
            .distinctUntilChanged()
            .startWith(false)
            .observeOn(uiScheduler)

    /**
     * Shared with replay(1) because both getPaymentMethod and paymentMethodIconAndName subscribe
     * to it.
     */
    private val paymentMethod = paymentData.map(PaymentMethodMapper)
            .distinctUntilChanged()
            .replay(1)
            .refCount()

    // Without a selected payment method the default icon and name are shown
    private val paymentMethodIconAndName = paymentMethod.mapDefined({ cardSelection ->
        if (cardSelection.isNewCard()) {
            // The new-card check comes first, so a selection that is new is never treated as an
            // Interswitch or saved card.
            paymentAndroidProvider.integer to paymentAndroidProvider.localeName
        } else if (cardSelection.hasInterswitchCard()) {
            // The card is only read after hasInterswitchCard returned true for this selection.
            val interswitchCard = cardSelection.interswitchCard!!
            interswitchCard.cardBrandCode.iconResId to paymentAndroidProvider.getPluralString(interswitchCard.cardBrandCode.codeName, interswitchCard.getLastFourDigits())
        } else if (cardSelection.hasSavedCard()) {
            val savedCard = cardSelection.savedCard!!
            savedCard.cardBrandCode.iconResId to paymentAndroidProvider.getPluralString(savedCard.cardBrandCode.codeName, savedCard.last4digits)
        } else {
            paymentAndroidProvider.getIdentifier("") to paymentAndroidProvider.locale
        }
    }).getOrElse {
        paymentAndroidProvider.getIdentifier("") to paymentAndroidProvider.locale
    }
            .distinctUntilChanged()
            .observeOn(uiScheduler)

    /**
     * Lets subclasses of this open class reuse the shared currency stream instead of subscribing
     * to the currency cache again.
     */
    protected val currentUserCurrencyObservable: Observable<Option<Currency>> get() {
        return currency
    }

    /**
     * Each getter returns the same stored stream instance on every call, so repeated calls do not
     * build new chains.
     */
    fun getAmountText(): Observable<String> {
        return amountText
    }

    fun getRecipientNameAndFlag(): Observable<Pair<Option<String>, Boolean>> {
        return recipientNameAndFlag
    }

    fun getRecipientNote(): Observable<String> {
        return recipientNote
    }

    fun getFeeText(): Observable<String> {
        return feeText
    }

    fun getHasAmount(): Observable<Boolean> {
        return hasAmount
    }

    fun getPaymentNote(): Observable<String> {
        return paymentNote
    }

    fun getPaymentDataEither(): Observable<Either<AppError, PaymentData>> {
        return paymentDataEither
    }

    fun getPaymentData(): Observable<PaymentData> {
        return paymentData
    }

    fun getPaymentMethodIconAndName(): Observable<Pair<Int, String>> {
        return paymentMethodIconAndName
    }

    fun getPaymentMethod(): Observable<Option<CardSelection>> {
        return paymentMethod
    }

    fun getRecipientDetails(): Observable<String> {
        return recipientDetails
    }

    fun getHasPaymentMethod(): Observable<Boolean> {
        return hasPaymentMethod
    }

    fun getRecipientSubtitle(): Observable<String> {
        return recipientSubtitle
    }

    fun getRecipientName(): Observable<String> {
        return recipientName
    }

    fun getTotalText(): Observable<String> {
        return totalText
    }

    /**
     * Switches from a cached recipient payment to the data stream of its store.
     */
    private object RecipientPaymentToEither : Function1<PaymentsDao.RecipientPayment, Observable<Either<AppError, PaymentData>>> {
        override fun invoke(it: PaymentsDao.RecipientPayment): Observable<Either<AppError, PaymentData>> {
            return it.store.dataObservable()
        }
    }

    private object CurrencyDaoToCurrency : Function1<CurrencyDaos.CurrencyDao, Observable<Either<AppError, Currency>>> {
        override fun invoke(it: CurrencyDaos.CurrencyDao): Observable<Either<AppError, Currency>> {
            return it.currencyEitherObservable()
        }
    }

    /**
     * Folds the Either so that the error side becomes None and the currency side becomes Some.
     */
    private object EitherToCurrencyOption : Function<Either<AppError, Currency>, Option<Currency>> {
        override fun apply(it: Either<AppError, Currency>): Option<Currency> {
            return it.fold(NoCurrencyOption, CurrencyToSome)
        }
    }

    private object NoCurrencyOption : Function1<AppError, Option<Currency>> {
        override fun invoke(p1: AppError): Option<Currency> {
            return Option.None
        }
    }

    private object CurrencyToSome : Function1<Currency, Option<Currency>> {
        override fun invoke(p1: Currency): Option<Currency> {
            return Option.Some(p1)
        }
    }

    /**
     * Extracts the recipient, the source for every recipient-based stream.
     */
    private object RecipientDataMapper : Function<PaymentData, PaymentSource> {
        override fun apply(it: PaymentData): PaymentSource {
            return it.recipient
        }
    }

    private object RecipientNameWithFlag : Function<PaymentSource, Pair<Option<String>, Boolean>> {
        /**
         * The flag is true for every recipient that is not a card; for example, a bank-transfer
         * recipient gives (title option, true).
         */
        override fun apply(recipientData: PaymentSource): Pair<Option<String>, Boolean> {
            return recipientData.title.stringToOption() to !recipientData.isCard()
        }
    }

    private object RecipientNameMapper : Function<PaymentSource, String> {
        override fun apply(it: PaymentSource): String {
            return it.displayName
        }
    }

    private object RecipientMessageMapper : Function<PaymentSource, String> {
        override fun apply(it: PaymentSource): String {
            // Only card recipients have a bio; a null bio and any other recipient kind both give
            // an empty string.
            return if (it.isCard()) {
                it.asCard().bio ?: ""
            } else ""
        }
    }

    private object PaymentNoteMapper : Function<PaymentData, String> {
        override fun apply(it: PaymentData): String {
            // A null forText becomes an empty string.
            return it.forText ?: ""
        }
    }

    /**
     * Used by the fee text when no currency is available; the amount and total defaults below also
     * return USD.
     */
    private object FeeCurrencyDefault : Function0<Currency> {
        override fun invoke(): Currency {
            return Currency.USD
        }
    }

    private object TotalCurrencyDefault : Function0<Currency> {
        override fun invoke(): Currency {
            return Currency.USD
        }
    }

    private object AmountCurrencyDefault : Function0<Currency> {
        override fun invoke(): Currency {
            return Currency.USD
        }
    }

    private object HasPositiveAmount : Function<PaymentData, Boolean> {
        override fun apply(it: PaymentData): Boolean {
            // Strictly greater than zero: an amount of 0.00 gives false, 0.01 gives true, and an
            // amount turned into zero by orZero gives false.
            return it.amount.orZero() > BigDecimal.ZERO
        }
    }

    private object PaymentMethodMapper : Function<PaymentData, Option<CardSelection>> {
        override fun apply(it: PaymentData): Option<CardSelection> {
            // When paymentMethod reports isEmpty the result is None, which makes
            // paymentMethodIconAndName fall back to its default icon and text.
            return if (it.paymentMethod.isEmpty()) Option.None else Option.Some(it.paymentMethod)
        }
    }

    private object RecipientFlagMapper : Function<PaymentSource, Boolean> {
        override fun apply(it: PaymentSource): Boolean {
            // True only for bank-transfer recipients, matching the one case in which
            // recipientDetails is non-empty.
            return it.isBankTransfer()
        }
    }
}
