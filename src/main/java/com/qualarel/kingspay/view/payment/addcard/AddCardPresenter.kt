package com.qualarel.kingspay.view.payment.addcard

import com.qualarel.kingspay.dao.CardDaos
import com.qualarel.kingspay.dao.CustomerDao
import com.qualarel.kingspay.dao.ProfileDaos
import com.qualarel.kingspay.helpers.CardHelper
import com.qualarel.kingspay.model.CheckInterswitchCardRequest
import com.qualarel.kingspay.model.InterswitchCardData
import com.qualarel.kingspay.model.PaymentService
import com.qualarel.kingspay.model.Sources
import com.qualarel.kingspay.model.StripeSetupIntentResponse
import com.qualarel.kingspay.model.toCardData
import com.qualarel.kingspay.tools.extensions.flatMapRightWithEither
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRightWithEither
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.tools.extensions.toObservableWithLoading
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function5
import io.reactivex.subjects.PublishSubject
import org.funktionale.either.Either
import org.funktionale.option.Option

/**
 * The card form of AddCardActivity. A new Interswitch card is checked by the server (sent
 * RSA-encrypted) and handed back as it is, to be paid with; a new Stripe card needs the user's
 * Stripe customer and a setup intent, which the Stripe SDK confirms into a payment method that is
 * then saved with the server.
 */
class AddCardPresenter(private val uiScheduler: Scheduler,
                       private val cardDaos: CardDaos,
                       private val customerDao: CustomerDao,
                       private val profileDaos: ProfileDaos,
                       paymentService: Observable<PaymentService>,
                       holderNameChanges: Observable<String>,
                       cardNumberChanges: Observable<String>,
                       expirationDateChanges: Observable<String>,
                       cvvChanges: Observable<String>,
                       saveClicks: Observable<Unit>) {

    /**
     * What the form holds; the card number without spaces, the expiry as typed ("MM/YY").
     */
    data class CardForm(val paymentService: PaymentService,
                        val holderName: String,
                        val cardNumber: String,
                        val expirationDate: String,
                        val cvv: String) {

        val expirationMonth: Int get() = expirationDate.substringBefore("/").toIntOrNull() ?: 0

        /**
         * Two digits typed stand for a year of this century: "25" is 2025.
         */
        val expirationYear: Int get() = expirationDate.substringAfter("/", "").toIntOrNull()?.let { if (it < 100) 2000 + it else it } ?: 0

        /**
         * A Stripe card needs the holder's name as well; every card a number that passes the Luhn
         * check, an expiry month that hasn't passed and a 3 or 4 digit CVV.
         */
        val isValid: Boolean
            get() = isCardNumberValid(cardNumber)
                    && expirationMonth in 1..12
                    && expirationDate.matches(Regex("[0-9]{2}/[0-9]{2}"))
                    && !CardHelper.isExpired(expirationMonth, expirationYear)
                    && cvv.matches(Regex("[0-9]{3,4}"))
                    && (paymentService != PaymentService.STRIPE || holderName.isNotBlank())

        fun toInterswitchCardData() = InterswitchCardData(
                cardNumber = cardNumber,
                cvv = cvv,
                expirationYear = expirationDate.substringAfter("/"),
                expirationMonth = expirationDate.substringBefore("/"))
    }

    private val stripePaymentMethodSubject: PublishSubject<String> = PublishSubject.create()

    private val formObservable: Observable<CardForm> = Observable.combineLatest(
            paymentService,
            holderNameChanges.startWith(""),
            cardNumberChanges.map { formatCardNumber(it).replace(" ", "") }.startWith(""),
            expirationDateChanges.map { formatExpirationDate(it) }.startWith(""),
            cvvChanges.startWith(""),
            Function5 { service: PaymentService, name: String, number: String, expiry: String, cvv: String ->
                CardForm(service, name.trim(), number, expiry, cvv)
            })
            .replay(1)
            .refCount()

    val saveEnabledObservable: Observable<Boolean> = formObservable
            .map { it.isValid }
            .distinctUntilChanged()
            .observeOn(uiScheduler)

    private val saveObservable: Observable<Either<AppError, Any>> = saveClicks
            .takeLatestFrom(formObservable)
            .filter { it.isValid }
            .switchMap { form ->
                when (form.paymentService) {
                    PaymentService.STRIPE -> customerDao.createCustomerSingle()
                            .toObservable()
                            .flatMapRightWithEither {
                                cardDaos.stripeDao.switchMapToSingleRightWithEither { it.getSetupIntent() }.toObservable()
                            }
                            .mapRight<AppError, StripeSetupIntentResponse, Any> { it }
                    else -> {
                        val card = form.toInterswitchCardData()
                        cardDaos.interswitchDao
                                .switchMapToSingleRightWithEither { it.checkCard(CheckInterswitchCardRequest(card.toEncryptedJson())) }
                                .toObservableWithLoading()
                                .mapRight<AppError, Unit, Any> { card }
                    }
                }
            }
            .share()

    private val stripeCardEitherObservable: Observable<Either<AppError, Sources.CardData>> = stripePaymentMethodSubject
            .switchMap { paymentMethodId ->
                cardDaos.stripeDao
                        .switchMapToSingleRightWithEither { it.createCard(paymentMethodId) }
                        .toObservableWithLoading()
                        .mapRight { it.toCardData() }
            }
            .share()

    /**
     * A checked Interswitch card, to be paid with (it is saved after its first payment).
     */
    val interswitchCardObservable: Observable<InterswitchCardData> = saveObservable
            .onlyRight()
            .filter { it is InterswitchCardData }
            .map { it as InterswitchCardData }
            .observeOn(uiScheduler)

    /**
     * The client secret of the setup intent that the Stripe SDK must confirm for the new card.
     */
    val stripeSetupIntentObservable: Observable<String> = saveObservable
            .onlyRight()
            .filter { it is StripeSetupIntentResponse }
            .map { (it as StripeSetupIntentResponse).clientSecret ?: "" }
            .observeOn(uiScheduler)

    /**
     * A Stripe card saved with the server.
     */
    val stripeCardObservable: Observable<Sources.CardData> = stripeCardEitherObservable
            .onlyRight()
            .observeOn(uiScheduler)

    val errorObservable: Observable<Option<AppError>> = Observable.merge(
            saveObservable.mapToLeftOption(),
            stripeCardEitherObservable.mapToLeftOption())
            .observeOn(uiScheduler)

    /**
     * The Stripe SDK turned the card into this payment method.
     */
    fun onStripePaymentMethod(paymentMethodId: String) {
        stripePaymentMethodSubject.onNext(paymentMethodId)
    }

    companion object {
        /**
         * Digits only, in groups of four: "4111111111111111" is "4111 1111 1111 1111".
         */
        fun formatCardNumber(text: String): String =
                text.filter { it.isDigit() }.take(19).chunked(4).joinToString(" ")

        /**
         * Digits only, "MM/YY": "1225" is "12/25".
         */
        fun formatExpirationDate(text: String): String {
            val digits = text.filter { it.isDigit() }.take(4)
            return if (digits.length > 2) digits.substring(0, 2) + "/" + digits.substring(2) else digits
        }

        /**
         * 12 to 19 digits whose Luhn check sum is a multiple of 10.
         */
        fun isCardNumberValid(number: String): Boolean {
            if (!number.matches(Regex("[0-9]{12,19}"))) return false
            val sum = number.reversed().mapIndexed { index, c ->
                val digit = c - '0'
                if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
            }.sum()
            return sum % 10 == 0
        }
    }
}
