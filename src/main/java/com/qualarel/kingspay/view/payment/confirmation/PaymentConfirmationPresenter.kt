/*
 * Sits between the payment confirmation screen and its interactor. User actions such as next,
 * close, resend email, entering a PIN, OTP or CVV, and card payment results are pushed into
 * subjects, either held here or on the interactor. Payment, check and BVN streams carry either an
 * error event or a result; they are split by error type into dedicated UI streams, and every
 * stream the view reads is moved onto uiScheduler. Pressing next first checks that the user has an
 * email, and pay() runs only while the subscription from observeEmailCheck is held. The pay button
 * state is merged from many of these streams.
 */
package com.qualarel.kingspay.view.payment.confirmation

import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.dao.ProfileDaos
import com.qualarel.kingspay.helpers.AdditionalAuthRequest
import com.qualarel.kingspay.helpers.BvnNotVerifiedError
import com.qualarel.kingspay.helpers.CvvRequestData
import com.qualarel.kingspay.helpers.EmailNotVerifiedError
import com.qualarel.kingspay.helpers.EventLogger
import com.qualarel.kingspay.helpers.MissingPhoneNumberError
import com.qualarel.kingspay.helpers.OtpInterswitchRequestData
import com.qualarel.kingspay.helpers.PaymentCheckError
import com.qualarel.kingspay.helpers.PaymentFailedError
import com.qualarel.kingspay.helpers.PaymentFlowEvent
import com.qualarel.kingspay.helpers.PaymentFlowEventType
import com.qualarel.kingspay.helpers.PinRequestData
import com.qualarel.kingspay.helpers.Quadruple
import com.qualarel.kingspay.helpers.TdsRequestData
import com.qualarel.kingspay.helpers.UnifiedPaymentsData
import com.qualarel.kingspay.helpers.errorsOfType
import com.qualarel.kingspay.helpers.errorsOfTypes
import com.qualarel.kingspay.helpers.ignoreError
import com.qualarel.kingspay.helpers.skipError
import com.qualarel.kingspay.model.CardDataToSave
import com.qualarel.kingspay.model.TransactionError
import com.qualarel.kingspay.model.InterswitchCardData
import com.qualarel.kingspay.model.PaymentData
import com.qualarel.kingspay.view.payment.PaymentSource
import com.qualarel.kingspay.helpers.TimeLockActiveError
import com.qualarel.kingspay.model.PaymentService
import com.qualarel.kingspay.model.TransactionResponse
import com.qualarel.kingspay.model.User
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.executeFromSingle
import com.qualarel.kingspay.tools.extensions.onlyFalse
import com.qualarel.kingspay.tools.extensions.onlyDefined
import com.qualarel.kingspay.tools.extensions.onlyTrue
import com.qualarel.kingspay.tools.extensions.mapToLeftOr
import com.qualarel.kingspay.tools.extensions.mapLeft
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.mapToRightOr
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.tools.extensions.switchMapSingleRightWithEither
import com.qualarel.kingspay.tools.extensions.startWithLoading
import com.qualarel.kingspay.view.payment.PaymentDataPresenter
import com.obrenia.errorhandler.ErrorEvent
import com.obrenia.errorhandler.IgnoredError
import com.obrenia.errorhandler.LoadingEvent
import com.obrenia.errorhandler.RestartPaymentError
import com.obrenia.errorhandler.ServerError

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal

import org.funktionale.either.Either

import org.funktionale.option.getOrElse
import org.funktionale.option.Option

/**
 * isAddingCard decides whether card data is offered for saving and hides the change-payment-method
 * option; paymentId is attached to the error, failure, restart and email-entry events.
 */
class PaymentConfirmationPresenter(private val isAddingCard: Boolean,
                                   private val paymentId: String,
                                   private val profileDaos: ProfileDaos,
                                   private val paymentInteractor: PaymentConfirmationInteractor,
                                   paymentDataPresenter: PaymentDataPresenter,
                                   eventLogger: EventLogger,
                                   private val uiScheduler: Scheduler) {

    /**
     * Next clicks start the email check and disable the pay button.
     */
    private val nextClickedSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private val resendEmailSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    /**
     * Emitted by onKingsChatRequested and openAppObservable; each emission enables the pay button
     * again.
     */
    private val kingsChatAppResultSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private val openKingsChatAppSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private val closeSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()

    /**
     * Exposed only as Observers, so the view can push into these subjects but cannot read them.
     */
    val emailVerificationMessage: Observer<Unit> = resendEmailSubject
    val missingPhoneNumberMessage: Observer<Unit> = openKingsChatAppSubject

    /**
     * replay(1).refCount() keeps the latest user for any later subscriber while at least one
     * subscriber is attached, so the email checks read it without waiting. A new profile DAO makes
     * switchMap drop the old downloader stream.
     */
    private val userResponseObservable: Observable<Either<ErrorEvent, User>> = profileDaos.profileDaoObservable
            .switchMapRightWithEither { it.downloader.dataFlowable.toObservable() }
            .replay(1).refCount()

    /**
     * switchMap cancels a resend still in flight when the user presses again, and startWithLoading
     * emits a loading event first; share() lets the success and error streams use one request.
     */
    private val resendEmailRequestObservable: Observable<Either<ErrorEvent, Unit>> = resendEmailSubject
            .switchMap {
                profileDaos.profileDaoObservable
                        .switchMapSingleRightWithEither { it.resendEmail() }
                        .startWithLoading()
            }
            .share()

    /**
     * Each click takes one user result, Right or Left, and then completes, so later profile
     * updates do not call pay again. A Left is logged as no email provided.
     */
    private val nextClickedCheckEmailObservable: Observable<Either<ErrorEvent, Boolean>> = nextClickedSubject
            .doOnNext { eventLogger.onResult(PaymentFlowEvent.create(PaymentFlowEventType.NEXT_CLICKED)) }
            .switchMap {
                userResponseObservable
                        .mapRight { !it.email.isNullOrEmpty() }
                        .doOnNext {
                            eventLogger.onResult(PaymentFlowEvent.create(
                                    PaymentFlowEventType.IS_EMAIL_PROVIDED,
                                    it.fold({ false }, { it })))
                        }
                        .take(1)
                        .startWith(Either.left(LoadingEvent))
            }
            .share()

    val paymentMessageObservable: Observable<String> = paymentInteractor.paymentMessageObservable

    /**
     * Emits for each successful transaction response; withLatestFrom drops responses that arrive
     * before both payment data and the OTP dialog flag have emitted once.
     */
    val cardDataObservable: Observable<Quadruple<String, String, Option<CardDataToSave>, Boolean>> = paymentInteractor.paymentObservable
            .onlyRight()
            .withLatestFrom(paymentInteractor.paymentDataObservable,
                    paymentInteractor.showOtpDialogObservable,
                    Function3 { transactionResponse: TransactionResponse,
                                paymentData: PaymentData,
                                showOtpDialogOption: Option<Boolean> ->
                        val interswitchCardData: InterswitchCardData? = paymentData.paymentMethod.interswitchCard
                        val cardDataToSave = CardDataToSave(transactionResponse.cardToken, interswitchCardData?.toEncryptedJson())
                        // Card data is offered for saving only when it was not saved yet or a card is being added
                        val cardToSave: Option<CardDataToSave> =
                                if ((transactionResponse.isCardSaved == false || isAddingCard)
                                        && !cardDataToSave.cardData.isNullOrEmpty()
                                        && !cardDataToSave.cardToken.isNullOrEmpty()) {
                                    Option.Some(cardDataToSave)
                                } else {
                                    Option.None
                                }
                        // A missing OTP dialog flag becomes false.
                        Quadruple(transactionResponse.transaction.transactionId,
                                paymentId,
                                cardToSave,
                                showOtpDialogOption.getOrElse { false })
                    }).observeOn(uiScheduler)

    /**
     * True only while the latest payment event is LoadingEvent; any other error or a successful
     * result gives false.
     */
    val layoutVisibleObservable: Observable<Boolean> = paymentInteractor.paymentObservable
            .mapLeft { it == LoadingEvent }
            .mapToLeftOr(false)
            .observeOn(uiScheduler)

    /**
     * These error types are requests for more input from the user, not failures, so they go to the
     * view as prompts.
     */
    val requestTypeObservable: Observable<AdditionalAuthRequest> = paymentInteractor.paymentObservable
            .errorsOfTypes(PinRequestData::class.java,
                    OtpInterswitchRequestData::class.java,
                    TdsRequestData::class.java,
                    CvvRequestData::class.java,
                    UnifiedPaymentsData::class.java)
            .observeOn(uiScheduler)

    /**
     * Transaction errors carry the transaction id, while server errors below carry null; both are
     * shared because paymentDataObservable merges them.
     */
    private val transactionErrorObservable: Observable<PaymentError> = paymentInteractor.paymentObservable
            .errorsOfType(TransactionError::class.java)
            .map { error -> PaymentError(error.message, error.transaction.transactionId, paymentId) }
            .share()

    private val serverErrorObservable: Observable<PaymentError> = paymentInteractor.paymentObservable
            .errorsOfType(ServerError::class.java)
            .map { PaymentError(it.message, null, paymentId) }
            .share()

    val paymentDataObservable: Observable<PaymentError> = Observable.merge(
            transactionErrorObservable,
            serverErrorObservable)
            .observeOn(uiScheduler)

    /**
     * Each type ignored here is shown through its own stream in this class, so only the remaining
     * errors reach the generic error display. share() is needed because the pay button state also
     * subscribes.
     */
    val errorObservable: Observable<Option<ErrorEvent>> = Observable.merge(paymentInteractor.paymentObservable, paymentInteractor.initCheckIfBvnVerifiedObservable)
            .mapToLeftOption()
            .ignoreError(PaymentFailedError::class.java)
            .ignoreError(PinRequestData::class.java)
            .ignoreError(OtpInterswitchRequestData::class.java)
            .ignoreError(RestartPaymentError::class.java)
            .ignoreError(EmailNotVerifiedError::class.java)
            .ignoreError(TransactionError::class.java)
            .ignoreError(TempCardError::class.java)
            .ignoreError(ServerError::class.java)
            .ignoreError(BvnNotVerifiedError::class.java)
            .ignoreError(MissingPhoneNumberError::class.java)
            .ignoreError(TdsRequestData::class.java)
            .ignoreError(UnifiedPaymentsData::class.java)
            .ignoreError(CvvRequestData::class.java)
            .ignoreError(TimeLockActiveError::class.java)
            .observeOn(uiScheduler)
            .share()

    val restartPaymentObservable: Observable<String> = paymentInteractor.paymentObservable
            .errorsOfType(RestartPaymentError::class.java)
            .map { paymentId }
            .observeOn(uiScheduler)

    val paymentFailedObservable: Observable<String> = paymentInteractor.paymentObservable
            .errorsOfType(PaymentFailedError::class.java)
            .map { paymentId }
            .observeOn(uiScheduler)
            .share()

    /**
     * Success emits true and MissingPhoneNumberError emits false; every other error is filtered
     * out, so BvnNotVerifiedError, for example, emits nothing here.
     */
    val bvnStatusObservable: Observable<Boolean> = paymentInteractor.initCheckIfBvnVerifiedObservable
            .filter { it.fold({ it is MissingPhoneNumberError }, { true }) }
            .map { it.fold({ false }, { true }) }
            .observeOn(uiScheduler)

    /**
     * The BVN prompt can be raised by the check before paying or by the first check when the
     * screen opens.
     */
    val bvnVerificationObservable: Observable<Unit> = Observable.merge(paymentInteractor.paymentCheckObservable, paymentInteractor.initCheckIfBvnVerifiedObservable)
            .errorsOfType(BvnNotVerifiedError::class.java)
            .map { Unit }
            .observeOn(uiScheduler)

    val missingPhoneObservable: Observable<Unit> = Observable.merge(paymentInteractor.paymentCheckObservable, paymentInteractor.initCheckIfBvnVerifiedObservable)
            .errorsOfType(MissingPhoneNumberError::class.java)
            .map { Unit }
            .observeOn(uiScheduler)
            .share()

    val paymentCheckErrorObservable: Observable<PaymentCheckError> = paymentInteractor.paymentCheckObservable
            .errorsOfType(PaymentCheckError::class.java)
            .observeOn(uiScheduler)
            .share()

    /**
     * True when the selected payment service is INTERSWITCH.
     */
    val interswitchObservable: Observable<Boolean> = paymentInteractor.paymentDataObservable
            .map { it.paymentService == PaymentService.INTERSWITCH }
            .observeOn(uiScheduler)

    /**
     * True once a payment method is defined.
     */
    val paymentMethodSelectedObservable: Observable<Boolean> = paymentDataPresenter.getPaymentMethod()
            .map { it.isDefined() }
            .observeOn(uiScheduler)

    /**
     * Emits a single value that never changes.
     */
    val changePaymentMethodVisibleObservable: Observable<Boolean> = Observable.just(!isAddingCard)

    /**
     * distinctUntilChanged stops repeated equal visibility values from reaching the view.
     */
    val contentVisibleObservable: Observable<Boolean> = paymentInteractor.getAndCheckRecipientData()
            .map { it.fold({ false }, { true }) }
            .distinctUntilChanged()
            .observeOn(uiScheduler)

    val paymentDataErrorObservable: Observable<Option<ErrorEvent>> = paymentInteractor.getAndCheckRecipientData()
            .mapToLeftOption()
            .observeOn(uiScheduler)
            .share()

    /**
     * Observable.just has one item, so the zip emits at most once, for the first payment data. It
     * sends the user back when paymentId is empty, the data is an error, there is no recipient, or
     * the amount is missing or not positive: an amount of 0 gives compareTo 0, and 0 <= 0 passes
     * the filter.
     */
    val goToBeginObservable: Observable<Unit> = Observable
            .zip(Observable.just(paymentId), paymentDataPresenter.getPaymentDataEither(),
                    BiFunction { paymentId: String, recipientDataEither: Either<ErrorEvent, PaymentData> ->
                        paymentId to recipientDataEither
                    })
            .filter { (paymentId, recipientDataEither) ->
                paymentId.isEmpty()
                        || recipientDataEither.fold({ true }, {
                    !it.hasRecipient()
                            || it.amount == null
                            || (it.amount?.compareTo(BigDecimal.ZERO) ?: 0) <= 0
                })
            }
            .map { Unit }
            .observeOn(uiScheduler)

    /**
     * Each request to open the app is turned into the Single from executeFromSingle on
     * kingsChatAppResultSubject, and flatMapSingle lets several requests be open at once.
     */
    val openAppObservable: Observable<Unit> = openKingsChatAppSubject
            .flatMapSingle { kingsChatAppResultSubject.executeFromSingle(Unit) }

    /**
     * When the user has no email, emits paymentId so the view can ask for one; loading and errors
     * are dropped by onlyRight.
     */
    val emailEnterObservable: Observable<String> = nextClickedCheckEmailObservable
            .onlyRight()
            .onlyFalse()
            .map { paymentId }
            .observeOn(uiScheduler)

    /**
     * Loading and errors from the email check, shown by secondaryErrorObservable and used for the
     * pay button state.
     */
    val emailCheckErrorObservable: Observable<Option<ErrorEvent>> = nextClickedCheckEmailObservable
            .mapToLeftOption()
            .observeOn(uiScheduler)
            .share()

    val resendEmailSuccessObservable: Observable<Unit> = resendEmailRequestObservable
            .onlyRight()
            .observeOn(uiScheduler)

    val resendEmailErrorObservable: Observable<Option<ErrorEvent>> = resendEmailRequestObservable
            .mapToLeftOption()
            .observeOn(uiScheduler)
            .share()

    /**
     * For each EmailNotVerifiedError, emits the user's email so it can be shown. A null email or
     * any error other than IgnoredError becomes an empty string, and switchMap drops the previous
     * lookup.
     */
    val emailObservable: Observable<String> = paymentInteractor.paymentObservable
            .errorsOfType(EmailNotVerifiedError::class.java)
            .switchMap {
                userResponseObservable
                        .mapRight { it.email ?: "" }
                        .skipError(IgnoredError::class.java)
                        .mapToRightOr("")
            }
            .observeOn(uiScheduler)
            .share()

    /**
     * The first value comes from payment data: enabled only with a non-empty payment method and a
     * recipient. Next clicks and payment failures disable the button; check errors, KingsChat, a
     * missing phone number and an active time lock enable it again. distinctUntilChanged keeps
     * equal states from being sent twice.
     */
    val payButtonEnabledStateObservable: Observable<Boolean> = Observable.mergeArray<Boolean>(
            paymentDataPresenter.getPaymentDataEither()
                    .map { it.fold({ false }, { !it.paymentMethod.isEmpty() && it.hasRecipient() }) },
            nextClickedSubject.map { false },
            paymentCheckErrorObservable.map { true },
            kingsChatAppResultSubject.map { true },
            paymentFailedObservable.map { false },
            openAppObservable.map { true },
            missingPhoneObservable.map { true },
            paymentInteractor.paymentObservable.errorsOfType(TimeLockActiveError::class.java).map { true },
            errorObservable.onlyDefined().map { it !is IgnoredError },
            resendEmailErrorObservable.onlyDefined().map { it !is IgnoredError },
            emailCheckErrorObservable.onlyDefined().map { it !is IgnoredError })
            .distinctUntilChanged()
            .observeOn(uiScheduler)

    /**
     * Email check and resend errors share one display, separate from payment errors.
     */
    val secondaryErrorObservable: Observable<Option<ErrorEvent>> = Observable.merge(emailCheckErrorObservable, resendEmailErrorObservable)

    /**
     * Check errors before paying are shown on the pay button.
     */
    val payButtonErrorObservable: Observable<Option<ErrorEvent>> = paymentCheckErrorObservable.map { Option.Some(it as ErrorEvent) }

    /**
     * Emitted when the payment stream reports a TempCardError.
     */
    val nonReusableCardObservable: Observable<Unit> = paymentInteractor.paymentObservable
            .errorsOfType(TempCardError::class.java)
            .map { Unit }
            .observeOn(uiScheduler)

    /**
     * The client secret of a created payment intent, for the Stripe SDK to confirm.
     */
    val clientSecretObservable: Observable<String> = paymentInteractor.clientSecretObservable
            .observeOn(uiScheduler)

    /**
     * Each active time lock is wrapped in Some.
     */
    val timeLockObservable: Observable<Option<TimeLockActiveError>> = paymentInteractor.paymentObservable
            .errorsOfType(TimeLockActiveError::class.java)
            .map<Option<TimeLockActiveError>> { Option.Some(it) }
            .observeOn(uiScheduler)

    /**
     * Ends the payment screen: closing it, a draft that can't be paid, or a restarted payment.
     */
    val paymentSuccessObservable: Observable<Unit> = Observable.merge(
            closeSubject,
            goToBeginObservable,
            restartPaymentObservable.map { Unit })

    /**
     * Close, a draft that cannot be paid, and a restarted payment all end the screen through
     * paymentSuccessObservable.
     */
    fun onCloseClicked() {
        closeSubject.onNext(Unit)
    }

    /**
     * Forwards straight to the interactor.
     */
    fun onPendingTransactionCompleted() {
        paymentInteractor.onPendingTransactionCompleted()
    }

    /**
     * The Stripe SDK confirmed the payment intent.
     */
    fun onPaymentSucceeded() {
        // Card payment results reach the interactor as an Either on stripeResultSubject.
        paymentInteractor.stripeResultSubject.onNext(Either.right(Unit))
    }

    /**
     * The error is passed on as a Left value.
     */
    fun onPaymentFailed(error: TransactionError) {
        paymentInteractor.stripeResultSubject.onNext(Either.left(error))
    }

    /**
     * Does not pay directly; it starts the email check, which calls pay() only if the user has an
     * email.
     */
    fun onNextClicked() {
        nextClickedSubject.onNext(Unit)
    }

    /**
     * Retry and cancel are forwarded as single signals to the interactor.
     */
    fun onRetryRequested() {
        paymentInteractor.retryPaymentSubject.onNext(Unit)
    }

    fun cancelPayment() {
        paymentInteractor.cancelPaymentSubject.onNext(Unit)
    }

    /**
     * Verification results reach the interactor as an Either: Right on success, Left with the
     * error.
     */
    fun onVerificationSuccess() {
        paymentInteractor.verificationResultSubject.onNext(Either.right(Unit))
    }

    fun onVerificationError(error: ErrorEvent) {
        paymentInteractor.verificationResultSubject.onNext(Either.left(error))
    }

    /**
     * Goes to transactionIdSubject; onTransactionIdUpdated uses confirmTransactionSubject instead.
     */
    fun onTransactionIdReceived(transactionId: String) {
        paymentInteractor.transactionIdSubject.onNext(transactionId)
    }

    /**
     * The view must hold this subscription, or next clicks never reach pay(). One
     * CompositeDisposable holds both the pay trigger and the interactor's data binding, so
     * disposing it stops both.
     */
    fun observeEmailCheck(): Disposable =
            CompositeDisposable(nextClickedCheckEmailObservable
                    .onlyRight()
                    .onlyTrue()
                    .subscribe { pay() },
                    paymentInteractor.bindData())

    /**
     * PIN, OTP and CVV entries go to their own interactor subjects as plain strings.
     */
    fun onCvvEntered(cvv: String) {
        paymentInteractor.cvvSubject.onNext(cvv)
    }

    /**
     * Called by the email check or directly by the view; pushes one signal into paySubject.
     */
    fun pay() {
        paymentInteractor.paySubject.onNext(Unit)
    }

    fun onOtpEntered(otp: String) {
        paymentInteractor.otpSubject.onNext(otp)
    }

    /**
     * Enables the pay button again through kingsChatAppResultSubject.
     */
    fun onKingsChatRequested() {
        kingsChatAppResultSubject.onNext(Unit)
    }

    fun onPinEntered(pin: String) {
        paymentInteractor.pinSubject.onNext(pin)
    }

    /**
     * Sends the id to confirmTransactionSubject.
     */
    fun onTransactionIdUpdated(transactionId: String) {
        paymentInteractor.confirmTransactionSubject.onNext(transactionId)
    }

    /**
     * Two instances are equal when both card and transactionResponse are equal, and two nulls
     * count as equal.
     */
    data class TempCardError(private var card: InterswitchCardData?,
                             private var transactionResponse: TransactionResponse?) : ErrorEvent {

        /**
         * Combines the two fields with a factor of 31 and counts null as 0, so an error with both
         * fields null hashes to 0, which matches equals.
         */
        override fun hashCode(): Int {
            var result = card?.hashCode() ?: 0
            result = 31 * result + (transactionResponse?.hashCode() ?: 0)
            return result
        }

        /**
         * The same instance is equal at once; otherwise the other object must be a TempCardError
         * whose two fields are both equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                if (other is TempCardError) {
                    if (transactionResponse != other.transactionResponse
                            || other.card != card) {
                        return false
                    }
                } else {
                    return false
                }
            }
            return true
        }
    }
}
