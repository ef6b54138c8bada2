/*
 * Turns a parsed error body into a specific AppError and provides Rx operators that keep or drop
 * errors by class. mapEitherKnownApiError parses the error body with Gson into ApiError, sets
 * statusCode from the code that mapEitherKnownError passes, and classifies the result with
 * toSpecificError. The other operators work on the Left side of Either or Option streams. Every
 * class test compares the exact runtime class, so subclasses never match.
 */
package com.qualarel.kingspay.helpers

import com.qualarel.kingspay.model.TransactionError
import com.qualarel.kingspay.tools.extensions.onlyLeft
import com.google.gson.Gson
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.DefaultApiError
import com.obrenia.errorhandler.error.IncorrectApiError
import io.reactivex.Observable
import io.reactivex.Single
import org.funktionale.either.Either
import org.funktionale.option.Option
import org.funktionale.tries.Try

/**
 * These are matched without regard to case against message, or against error when message is null.
 */
private val emailVerificationMessages = listOf("email not verified",
        "Please provide your email address to proceed.",
        "Please verify your email to proceed.")

@Throws(IncorrectApiError::class)
fun ApiError.toSpecificError(): AppError {
    return when {
        (!status.isNullOrEmpty() && status == "send_three_d_secure" && tdsSecureData != null && transaction != null) -> TdsRequestData(transaction!!.transactionId, tdsSecureData!!)
        status == "send_otp" -> OtpInterswitchRequestData(status, transaction, canSaveOtp)
        (!status.isNullOrEmpty()) -> PaymentRequest(status!!, transaction)
        (!errors.isNullOrEmpty()) -> BvnVerificationError(errors!!)
        // Compares message when it is non-null, otherwise error; the match ignores case.
        "You have already verified your BVN".equals(message ?: error, ignoreCase = true) -> BvnAlreadyVerifiedError
        "Invalid BVN".equals(message ?: error, ignoreCase = true) -> BvnVerificationError(listOf("bvn"))
        "You need to verify your phone number".equals(message ?: error, ignoreCase = true) -> PhoneNotVerifiedError
        (transaction != null && !message.isNullOrEmpty() && transfer != null) -> MoneyTransferError(message!!, transaction!!, transfer!!)
        // A match means message ?: error is non-null, so the !! here cannot throw.
        emailVerificationMessages.any { it.equals(message ?: error, ignoreCase = true) } -> EmailConfirmationError(message?:error!!)
        "Charge attempted".equals(message ?: error, ignoreCase = true) -> ChargeAttemptedError(message?:error!!)
        (transaction != null && !message.isNullOrEmpty()) -> TransactionError(message!!, transaction!!)
        (lockTime != null) -> TimeLockActiveError(lockTime!!)
        (message.isNullOrEmpty() && error.isNullOrEmpty()) -> throw IncorrectApiError()
        else -> DefaultApiError(message ?:error!!, statusCode)
    }
}

/**
 * A present value of exactly clazz is replaced by an empty Option, and everything else passes
 * through unchanged. The JvmName is needed because this overload and the Either overload erase to
 * the same JVM signature.
 */
@JvmName("errorToEmpty")
fun <T : AppError, E : AppError> Observable<Option<E>>.ignoreError(clazz: Class<T>): Observable<Option<E>> {
    return switchMap {
        Observable.just((if ((!it.isEmpty() && it.get()::class.java == clazz)) {
            Option.empty()
        } else {
            it
        }))
    }
}

/**
 * Keeps only the Left values whose class equals one of clazz and casts them to E. If no classes
 * are passed, nothing is emitted.
 */
fun <R : Any, E : AppError> Observable<Either<AppError, R>>.errorsOfTypes(vararg clazz: Class<out E>): Observable<E> {
    return onlyLeft()
            .filter {
                clazz.any { cl -> cl == it.javaClass }
            }
            .map { it as E }

}

fun <T> Single<T>.mapEitherKnownApiError(gson: Gson): Single<Either<AppError, T>> {
    return this.mapEitherKnownError { errorBody, code ->
        Try { gson.fromJson(errorBody.string(), ApiError::class.java).copy(statusCode = code).toSpecificError() }
    }.toDefaultError()
}


fun <R : Any, E : AppError> Observable<Either<AppError, R>>.filterOnlyError(clazz: Class<E>): Observable<E> {
    return onlyLeft()
            .filter { it.javaClass == clazz }
            .map { it as E }
}

/**
 * A Right is passed on, and a Left of exactly clazz becomes an empty Observable, so it is dropped.
 * Any other Left is emitted again.
 */
fun <R, T : AppError, E : AppError> Observable<Either<E, R>>.ignoreError(clazz: Class<T>): Observable<Either<E, R>> {
    return switchMap {
        when {
            (it.isRight()) -> Observable.just<Either<E, R>>(Either.Right(it.right().get()))
            (!it.isRight() && it.left().get().javaClass == clazz) -> Observable.empty<Either<E, R>>()
            else -> Observable.just<Either<E, R>>(Either.Left(it.left().get()))
        }
    }
}

/**
 * Same as filterOnlyError: the Left values whose class is exactly clazz.
 */
fun <R : Any, E : AppError> Observable<Either<AppError, R>>.errorsOfType(clazz: Class<E>): Observable<E> =
        filterOnlyError(clazz)

/**
 * Same as ignoreError: Left values of exactly clazz are dropped, everything else passes.
 */
fun <R, T : AppError, E : AppError> Observable<Either<E, R>>.skipError(clazz: Class<T>): Observable<Either<E, R>> =
        ignoreError(clazz)
