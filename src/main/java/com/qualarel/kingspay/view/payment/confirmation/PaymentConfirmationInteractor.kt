package com.qualarel.kingspay.view.payment.confirmation

import com.qualarel.kingspay.dao.BvnDaos
import com.qualarel.kingspay.dao.CalculationDao
import com.qualarel.kingspay.dao.CardDaos
import com.qualarel.kingspay.dao.CurrencyDaos
import com.qualarel.kingspay.dao.InterswitchRepository
import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.dao.StripeRepository
import com.qualarel.kingspay.dao.UnifiedPaymentsDao
import com.qualarel.kingspay.helpers.BvnBadRequestError
import com.qualarel.kingspay.helpers.BvnNotFoundError
import com.qualarel.kingspay.helpers.BvnNotVerifiedError
import com.qualarel.kingspay.helpers.CvvRequestData
import com.qualarel.kingspay.helpers.EmailConfirmationError
import com.qualarel.kingspay.helpers.EmailNotVerifiedError
import com.qualarel.kingspay.helpers.FeeHelper
import com.qualarel.kingspay.helpers.MissingPhoneNumberError
import com.qualarel.kingspay.helpers.OtpInterswitchRequestData
import com.qualarel.kingspay.helpers.PaymentCheckError
import com.qualarel.kingspay.helpers.PaymentFailedError
import com.qualarel.kingspay.helpers.RequestCallback
import com.qualarel.kingspay.helpers.fromMinorUnits
import com.qualarel.kingspay.helpers.toMinorUnits
import com.qualarel.kingspay.model.InterswitchCardData
import com.qualarel.kingspay.model.InterswitchPaymentDetails
import com.qualarel.kingspay.model.PaymentData
import com.qualarel.kingspay.model.PaymentRequest
import com.qualarel.kingspay.model.PaymentWay
import com.qualarel.kingspay.model.Transaction
import com.qualarel.kingspay.model.TransactionError
import com.qualarel.kingspay.model.TransactionResponse
import com.qualarel.kingspay.tools.extensions.mapLeft
import com.qualarel.kingspay.tools.extensions.onlyLeft
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRight
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRightWithEither
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.payment.PaymentDataPresenter
import com.obrenia.errorhandler.ErrorEvent
import com.obrenia.errorhandler.LoadingEvent
import com.obrenia.errorhandler.RestartPaymentError
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import org.funktionale.either.Either
import org.funktionale.option.Option

/**
 * Runs the payment of one draft: the checks before paying (recipient, payment method, BVN), the
 * fee, and then the payment by its service (Interswitch, Stripe or Unified Payments), including
 * the further steps the server may ask for (CVV, PIN, OTP, 3-D Secure, pending, a web checkout).
 * Every attempt and every further step ends on paymentObservable: a Right is a finished payment,
 * a Left an error or a request for one more step (see additional auth in the presenter).
 */
class PaymentConfirmationInteractor(private val calculationDao: CalculationDao,
                                    private val paymentsDao: PaymentsDao,
                                    private val stripeRepository: StripeRepository,
                                    private val interswitchRepository: InterswitchRepository,
                                    private val unifiedPaymentsDao: UnifiedPaymentsDao,
                                    private val cardDaos: CardDaos,
                                    private val paymentId: String,
                                    private val bvnDaos: BvnDaos,
                                    private val currencyDaos: CurrencyDaos,
                                    private val eventLogger: RequestCallback,
                                    private val paymentDataPresenter: PaymentDataPresenter) {

    val paySubject: PublishSubject<Unit> = PublishSubject.create()
    val retryPaymentSubject: PublishSubject<Unit> = PublishSubject.create()
    val cancelPaymentSubject: PublishSubject<Unit> = PublishSubject.create()
    val verificationResultSubject: PublishSubject<Either<ErrorEvent, Unit>> = PublishSubject.create()
    val transactionIdSubject: PublishSubject<String> = PublishSubject.create()
    val confirmTransactionSubject: PublishSubject<String> = PublishSubject.create()
    val cvvSubject: PublishSubject<String> = PublishSubject.create()
    val pinSubject: PublishSubject<String> = PublishSubject.create()
    val otpSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * The outcome of Stripe's own confirmation of the payment intent: Right when it succeeded.
     */
    val stripeResultSubject: PublishSubject<Either<ErrorEvent, Unit>> = PublishSubject.create()

    private val clientSecretSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * What the current attempt was started with, so that a further step (CVV, PIN, OTP) repeats
     * or completes the same payment.
     */
    private var attempt: Attempt? = null

    /**
     * The transaction that the server last reported as pending or sent to 3-D Secure.
     */
    private var pendingTransactionId: String = ""

    private class Attempt(val request: PaymentRequest,
                          val details: InterswitchPaymentDetails,
                          val currency: Currency,
                          var card: InterswitchCardData? = null,
                          var cvv: String = "",
                          var pin: String? = null,
                          var canSaveOtp: Boolean? = null,
                          var stripeTransactionId: String = "")

    val paymentDataObservable: Observable<PaymentData> = paymentDataPresenter.getPaymentData()

    /**
     * A draft without a recipient cannot be paid; the screen shows the error and closes.
     */
    fun getAndCheckRecipientData(): Observable<Either<ErrorEvent, PaymentData>> =
            paymentDataPresenter.getPaymentDataEither()
                    .map { either ->
                        either.fold({ Either.left(it) }, {
                            if (it.hasRecipient()) Either.right(it) else Either.left(RestartPaymentError as ErrorEvent)
                        })
                    }

    private val bvnCheckObservable: Observable<Either<ErrorEvent, Unit>> = bvnDaos.bvnDaoCache
            .switchMapRightWithEither { it.isBvnVerified() }
            .mapLeft {
                when (it) {
                    is BvnNotFoundError -> BvnNotVerifiedError
                    is BvnBadRequestError -> MissingPhoneNumberError
                    else -> it
                }
            }

    /**
     * The BVN check made when the screen opens.
     */
    val initCheckIfBvnVerifiedObservable: Observable<Either<ErrorEvent, Unit>> = bvnCheckObservable
            .take(1)
            .replay(1)
            .refCount()

    /**
     * On each pay (or retry) the draft must have a recipient, an amount and a payment method, and
     * the user's BVN must be verified. A Right carries the draft to pay.
     */
    val paymentCheckObservable: Observable<Either<ErrorEvent, PaymentData>> = Observable.merge(
            paySubject,
            retryPaymentSubject,
            verificationResultSubject.filter { it.isRight() }.map { Unit })
            .switchMap {
                paymentDataPresenter.getPaymentData()
                        .take(1)
                        .switchMap { paymentData ->
                            if (!paymentData.hasRecipient()
                                    || paymentData.amount == null
                                    || paymentData.paymentMethod.isEmpty()) {
                                Observable.just(Either.left<ErrorEvent, PaymentData>(PaymentCheckError))
                            } else {
                                bvnCheckObservable
                                        .take(1)
                                        .map { bvn -> bvn.fold({ Either.left<ErrorEvent, PaymentData>(it) }, { Either.right(paymentData) }) }
                                        .startWith(Either.left<ErrorEvent, PaymentData>(LoadingEvent))
                            }
                        }
            }
            .share()

    private fun currencySingle(): Single<Either<ErrorEvent, Currency>> =
            currencyDaos.currencyDaoCache
                    .switchMapRightWithEither { it.currencyEitherObservable() }
                    .firstOrError()

    /**
     * Starts a payment by its way: a saved Interswitch card first asks for its CVV, a new
     * Interswitch card is sent encrypted, Stripe gets a payment intent whose client secret goes to
     * the Stripe SDK, and Unified Payments opens its checkout page.
     */
    private fun startPayment(paymentData: PaymentData): Single<Either<ErrorEvent, TransactionResponse>> =
            currencySingle().flatMap { currencyEither ->
                currencyEither.fold({ Single.just(Either.left<ErrorEvent, TransactionResponse>(it)) }, { currency ->
                    val request = PaymentRequest.fromPaymentData(paymentData)
                    val details = InterswitchPaymentDetails(
                            id = paymentData.recipient.subtitle ?: "",
                            amount = toMinorUnits(request.amount).toString(),
                            topic = request.forText ?: "",
                            currency = currency.name)
                    val current = Attempt(request, details, currency, card = paymentData.paymentMethod.interswitchCard)
                    attempt = current
                    when (request.paymentWay) {
                        PaymentWay.INTERSWITCH_SAVED -> Single.just(Either.left(CvvRequestData()))
                        PaymentWay.INTERSWITCH_TMP -> interswitchRepository.transactionInterswitch(details, current.card!!)
                        PaymentWay.UNIFIED_PAYMENTS -> unifiedPaymentsDao.initializePayment(request, currency.name)
                        PaymentWay.STRIPE -> (if (request.hasSuperUserId) stripeRepository.createStripeTokenTransaction(request, currency.name)
                        else stripeRepository.createStripeTransaction(request, currency.name))
                                .map { response ->
                                    response.fold({ Either.left<ErrorEvent, TransactionResponse>(it) }, {
                                        current.stripeTransactionId = it.transactionId ?: ""
                                        clientSecretSubject.onNext(it.clientSecret ?: "")
                                        // The outcome comes from the Stripe SDK, on stripeResultSubject.
                                        Either.left(LoadingEvent)
                                    })
                                }
                    }
                })
            }

    private fun payWithSavedCard(current: Attempt): Single<Either<ErrorEvent, TransactionResponse>> =
            interswitchRepository.transactionInterswitch(current.details,
                    current.request.paymentMethod.savedCard!!.id, current.cvv, current.pin)

    private fun onCvv(cvv: String): Single<Either<ErrorEvent, TransactionResponse>> {
        val current = attempt ?: return Single.just(Either.left(PaymentCheckError))
        current.cvv = cvv
        return payWithSavedCard(current)
    }

    private fun onPin(pin: String): Single<Either<ErrorEvent, TransactionResponse>> {
        val current = attempt ?: return Single.just(Either.left(PaymentCheckError))
        current.pin = pin
        val card = current.card
        return if (card == null) payWithSavedCard(current)
        else {
            current.card = card.copy(pin = pin)
            interswitchRepository.transactionInterswitch(current.details, current.card!!)
        }
    }

    private fun onOtp(otp: String): Single<Either<ErrorEvent, TransactionResponse>> {
        val current = attempt ?: return Single.just(Either.left(PaymentCheckError))
        val card = current.card
        return if (card == null) {
            interswitchRepository.submitOtpInterswitch(otp, current.request.paymentMethod.savedCard!!.id,
                    current.cvv, current.pin, current.canSaveOtp, pendingTransactionId)
        } else {
            interswitchRepository.submitOtpInterswitch(otp, card.toEncryptedJson(), current.canSaveOtp, pendingTransactionId)
        }
    }

    private fun onStripeResult(result: Either<ErrorEvent, Unit>): Either<ErrorEvent, TransactionResponse> =
            result.fold({ Either.left(it) }, {
                Either.right(TransactionResponse(Transaction(attempt?.stripeTransactionId ?: "")))
            })

    /**
     * Each answer is tidied for the screen: the transaction the server waits on is kept for the
     * following step, and a missing or unverified email is one error whatever the server said.
     */
    private fun Single<Either<ErrorEvent, TransactionResponse>>.remembered(): Observable<Either<ErrorEvent, TransactionResponse>> =
            map { response ->
                response.mapLeftValue { error ->
                    when (error) {
                        is OtpInterswitchRequestData -> {
                            pendingTransactionId = error.transactionId
                            attempt?.canSaveOtp = error.canSaveOtp
                            error
                        }
                        is com.qualarel.kingspay.helpers.PaymentRequest -> {
                            pendingTransactionId = error.transactionId
                            error
                        }
                        is com.qualarel.kingspay.helpers.TdsRequestData -> {
                            pendingTransactionId = error.transactionId
                            error
                        }
                        is EmailConfirmationError -> EmailNotVerifiedError
                        else -> error
                    }
                }
            }
                    .toObservable()
                    .startWith(Either.left<ErrorEvent, TransactionResponse>(LoadingEvent))

    private fun <R> Either<ErrorEvent, R>.mapLeftValue(function: (ErrorEvent) -> ErrorEvent): Either<ErrorEvent, R> =
            fold({ Either.left(function(it)) }, { Either.right(it) })

    /**
     * Every attempt and every further step, in the order they happen. A newer one replaces one
     * still running.
     */
    val paymentObservable: Observable<Either<ErrorEvent, TransactionResponse>> = Observable.merge(listOf(
            paymentCheckObservable.filter { it.isRight() }.map { it.right().get() }.map { { startPayment(it) } },
            cvvSubject.map { { onCvv(it) } },
            pinSubject.map { { onPin(it) } },
            otpSubject.map { { onOtp(it) } },
            confirmTransactionSubject.map { { interswitchRepository.confirmInterswitch(it.ifEmpty { pendingTransactionId }) } },
            transactionIdSubject.map { { unifiedPaymentsDao.checkUnifiedPayment(it) } },
            cancelPaymentSubject.map { { Single.just(Either.left<ErrorEvent, TransactionResponse>(PaymentFailedError)) } },
            verificationResultSubject.filter { it.isLeft() }.map { result -> { Single.just(Either.left<ErrorEvent, TransactionResponse>(result.left().get())) } }))
            .switchMap { step -> Single.defer { step() }.remembered() }
            .mergeWith(stripeResultSubject.map { onStripeResult(it) })
            .share()

    /**
     * The client secret of the payment intent that the Stripe SDK must confirm.
     */
    val clientSecretObservable: Observable<String> = clientSecretSubject

    /**
     * Some(canSaveOtp) once the server asked for an OTP: the card's fingerprint may be saved, so
     * the next payments with it won't ask for an OTP again.
     */
    val showOtpDialogObservable: Observable<Option<Boolean>> = paymentObservable
            .onlyLeft()
            .filter { it is OtpInterswitchRequestData }
            .map { Option.Some((it as OtpInterswitchRequestData).canSaveOtp == true) as Option<Boolean> }
            .startWith(Option.None)

    /**
     * The messages of declined transactions.
     */
    val paymentMessageObservable: Observable<String> = paymentObservable
            .onlyLeft()
            .filter { it is TransactionError }
            .map { (it as TransactionError).message }

    /**
     * The transaction the pending screen waited for; checking it again goes through the webhook
     * status like a finished 3-D Secure step.
     */
    fun onPendingTransactionCompleted() {
        confirmTransactionSubject.onNext(pendingTransactionId)
    }

    /**
     * While bound, the fee of the draft is asked from the server whenever the draft has an amount
     * and no fee (a new payment method clears it), and stored with the draft.
     */
    fun bindData(): Disposable = CompositeDisposable(
            paymentDataPresenter.getPaymentData()
                    .filter { it.hasRecipient() && it.amount != null && it.fee == null }
                    .switchMapSingle { paymentData ->
                        calculationDao.calculate(FeeHelper.getTransactionType(paymentData), toMinorUnits(paymentData.amount))
                                .flatMap { fee ->
                                    fee.fold({ Single.just(Unit) }, { feeResponse ->
                                        paymentsDao.recipientPaymentCache.get(paymentId)
                                                .switchMapToSingleRight { it.addFee(fromMinorUnits(feeResponse.fee)) }
                                                .map { Unit }
                                    })
                                }
                    }
                    .subscribe({}, {}))
}
