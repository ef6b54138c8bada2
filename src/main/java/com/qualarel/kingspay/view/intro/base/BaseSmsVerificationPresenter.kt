/*
 * Coordinates SMS code sending, resending and checking for a phone verification screen by turning
 * calls to the public post and send methods into RxJava streams for the view. Each send or resend
 * request first checks the SMS time lock in TimeLockDao. A locked request becomes an error that
 * drives the failure flag and the countdown. An allowed one increments the request count and goes
 * on to the send or resend path. Typed codes are validated and paired with the latest verification
 * id. Subclasses supply the phone number, error and retry streams.
 */
package com.qualarel.kingspay.view.intro.base

import com.qualarel.kingspay.dao.TimeLockDao
import com.qualarel.kingspay.helpers.TimeLockActiveError
import com.qualarel.kingspay.tools.extensions.TimeWithUnit
import com.qualarel.kingspay.tools.extensions.mapDefinedWithOption
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.tools.extensions.toCountdownTimer
import com.qualarel.kingspay.tools.extensions.toDurationText
import com.qualarel.kingspay.tools.extensions.toLocalTime
import com.qualarel.kingspay.util.ValidationError
import com.qualarel.kingspay.util.isVerificationCodeValid
import com.qualarel.kingspay.util.validateVerificationCode
import com.google.firebase.auth.PhoneAuthProvider
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.funktionale.either.Either
import org.funktionale.option.Option
import org.funktionale.option.getOrElse
import org.funktionale.option.toOption

abstract class BaseSmsVerificationPresenter(
    uiScheduler: Scheduler,
    private val timeLockDao: TimeLockDao
) {
    /**
     * Shares one lock check between first sends and resends; the two paths split again downstream
     * by this value.
     */
    private enum class SendCodeType {
        SEND_CODE, RESEND_CODE
    }

    /**
     * PublishSubject keeps nothing, so requests made before anything subscribes are lost.
     */
    private val sendCodeSubject = PublishSubject.create<SendCodeType>()
    private val verifyCodeSubject = PublishSubject.create<String>()
    private val verificationFinishedErrorSubject = PublishSubject.create<AppError>()
    private val credentialsSubject = PublishSubject.create<Pair<String, PhoneAuthProvider.ForceResendingToken>>()
    /**
     * Protected so subclasses can consume tokens passed to postFirebaseToken.
     */
    protected val firebaseTokenSubject: PublishSubject<String> = PublishSubject.create<String>()

    // Fails with TimeLockActiveError while sending codes is locked, otherwise passes the request on
    private val sendCodeTypeEitherObservable: Observable<Either<AppError, SendCodeType>> =
        sendCodeSubject.switchMap { sendCodeType ->
            timeLockDao.checkSmsVerificationLockTimeOptionSingle()
                .map<Either<AppError, SendCodeType>> { lockTimeOption ->
                    if (lockTimeOption.isDefined()) Either.left(
                        TimeLockActiveError(
                            lockTimeOption.get()
                        )
                    )
                    else Either.right(sendCodeType)
                }
                .toObservable()
        }.doOnNext {
            // Only allowed requests count toward the lock; refused ones leave the counter
            // unchanged.
            it.mapRight { timeLockDao.incrementSmsVerificationRequestCount() }
        }
            .replay(1)
            .refCount()

    /**
     * switchMap drops a phone number lookup still running when a newer SEND_CODE request arrives.
     */
    private fun sendCodeObservable(): Observable<String> = sendCodeTypeEitherObservable.onlyRight()
        .filter { it == SendCodeType.SEND_CODE }
        .switchMap { phoneNumberSingle.toObservable() }

    val sendCodeObservable: Observable<String> = sendCodeObservable()
        .observeOn(uiScheduler)
    /**
     * True when the lock refused the request, false when it was allowed.
     */
    val sendCodeFailedObservable: Observable<Boolean> = sendCodeTypeEitherObservable.mapToLeftOption().map { it.isDefined() }
        .observeOn(uiScheduler)

    val remainingLockTimeOptionObservable: Observable<Option<Long>> = sendCodeTypeEitherObservable.mapToLeftOption()
        .mapDefinedWithOption {
            // Only a TimeLockActiveError carries a lock time; any other error gives no remaining
            // time.
            when (it) {
                is TimeLockActiveError -> it.lockTime.toLocalTime().toOption()
                else -> Option.empty<Long>()
            }
        }.replay(1).refCount()
        .observeOn(uiScheduler)
    // Counts down from the remaining lock time, or from the default resend delay when there is no lock
    val timerOptionObservable: Observable<Option<TimeWithUnit>> = remainingLockTimeOptionObservable
        .map {
            // With no lock the countdown starts at 45 seconds, the default wait before a resend.
            it.getOrElse { SMS_RESENT_TIME_SECONDS }
        }.toCountdownTimer
        .map {
            // Once the count reaches 0 an empty Option hides the timer, and distinctUntilChanged
            // stops repeated empty or identical texts.
            when {
                it <= 0 -> Option.empty<TimeWithUnit>()
                else -> it.toDurationText().toOption()
            }
        }.distinctUntilChanged()
        .replay(1).refCount()
        .observeOn(uiScheduler)
    abstract val sendCodeErrorObservable: Observable<Option<AppError>>
    val verificationErrorObservable: Observable<Option<AppError>> = verificationFinishedErrorSubject.map { it.toOption() }

    abstract val phoneNumberSingle: Single<String>

    abstract val credentialsObservable: Observable<Pair<String, PhoneAuthProvider.ForceResendingToken>>

    abstract val retryClickObservable: Observable<Unit>

    /**
     * Invalid codes are dropped here. withLatestFrom also drops codes typed before postCredentials
     * has given a verification id. The result is (code, verification id).
     */
    val codeAndIdObservable: Observable<Pair<String, String>> = verifyCodeSubject
        .filter { it.isVerificationCodeValid() }
        .withLatestFrom(credentialsSubject.map { it.first }) { code, id ->
            Pair(code, id)
        }.observeOn(uiScheduler)

    /**
     * As a getter this builds a new chain on each access, while the lock check upstream stays
     * shared.
     */
    protected val resendCredentialsObservable: Observable<Pair<String, PhoneAuthProvider.ForceResendingToken>>
    get() {
        return sendCodeTypeEitherObservable
            .onlyRight()
            .filter { it == SendCodeType.RESEND_CODE }
            .takeLatestFrom(
                phoneNumberSingle.toObservable(),
                credentialsSubject
            ).map {
                // Keeps the phone number and the resend token from the credentials, and drops the
                // verification id.
                it.first to it.second.second
            }
    }

    /**
     * Unlike codeAndIdObservable, this maps every typed code, valid or not, to its validation
     * result.
     */
    val validationErrorObservable: Observable<Option<ValidationError>> = verifyCodeSubject
        .map {
            it.validateVerificationCode()
        }.observeOn(uiScheduler)

    fun resendCode() = sendCodeSubject.onNext(SendCodeType.RESEND_CODE)

    fun sendCode() = sendCodeSubject.onNext(SendCodeType.SEND_CODE)

    fun verifyCode(code: String) = verifyCodeSubject.onNext(code)

    fun postCredentials(credentials: Pair<String, PhoneAuthProvider.ForceResendingToken>) = credentialsSubject.onNext(credentials)

    fun postFirebaseToken(firebaseToken: String) = firebaseTokenSubject.onNext(firebaseToken)

    fun postVerificationError(error: AppError) = verificationFinishedErrorSubject.onNext(error)

    companion object {
        // Countdown seconds used when no lock time is active.
        private const val SMS_RESENT_TIME_SECONDS = 45L
    }
}
