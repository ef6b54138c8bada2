/*
 * Wraps the KingspayApi card-payment endpoints as Singles that subscribe on the injected network
 * scheduler. Each Single turns the reply into an Either through mapEitherKnownApiError with the
 * injected Gson. createInterswitchCard yields the InterswitchPaymentDetails that both
 * transactionInterswitch overloads need. Confirmation, OTP submission and OTP resend are keyed by
 * a transaction id string. The class keeps no state of its own, and each call builds one request.
 */
package com.qualarel.kingspay.dao

import com.qualarel.kingspay.api.service.KingspayApi
import com.qualarel.kingspay.helpers.mapEitherKnownApiError
import com.qualarel.kingspay.model.InterswitchCardData
import com.qualarel.kingspay.model.InterswitchPaymentDetails
import com.qualarel.kingspay.model.InterswitchTransaction
import com.qualarel.kingspay.model.InterswitchTransactionTokenized
import com.qualarel.kingspay.model.SubmitOtpInterswitchRequest
import com.qualarel.kingspay.model.SubmitOtpInterswitchRequestTokenized
import com.qualarel.kingspay.model.Transaction
import com.qualarel.kingspay.model.TransactionResponse
import com.obrenia.errorhandler.AppError
import com.google.gson.Gson
import io.reactivex.Scheduler
import io.reactivex.Single
import org.funktionale.either.Either

open class InterswitchRepository(
        private val service: KingspayApi,
        private val networkScheduler: Scheduler,
        private val gson: Gson) {

    fun createInterswitchCard(): Single<Either<AppError, InterswitchPaymentDetails>> =
            service.getInterswitchCardDetails()
                    .subscribeOn(networkScheduler)
                    .mapEitherKnownApiError(gson)

    /**
     * Pays with full card details, which go out as the string from toEncryptedJson rather than as
     * the object. subscribeOn placed after the mapping still runs the request on networkScheduler,
     * since subscribeOn affects the whole upstream chain.
     */
    fun transactionInterswitch(paymentDetails: InterswitchPaymentDetails, tmpCardData: InterswitchCardData): Single<Either<AppError, TransactionResponse>> =
            service.payInterswitch(InterswitchTransaction(paymentDetails, tmpCardData.toEncryptedJson()))
                    .mapEitherKnownApiError(gson)
                    .subscribeOn(networkScheduler)

    /**
     * Saved-card variant: the card is named by cardId and needs the cvv, while pin may be null and
     * is passed on unchanged.
     */
    fun transactionInterswitch(paymentDetails: InterswitchPaymentDetails, cardId: String, cvv: String, pin: String?): Single<Either<AppError, TransactionResponse>> =
            service.payTokenizedInterswitch(InterswitchTransactionTokenized(paymentDetails, cardId, cvv, pin))
                    .mapEitherKnownApiError(gson)
                    .subscribeOn(networkScheduler)

    fun confirmInterswitch(transactionId: String): Single<Either<AppError, TransactionResponse>> =
            service.getInterswitchWebhook(transactionId)
                    .subscribeOn(networkScheduler)
                    .mapEitherKnownApiError(gson)

    /**
     * The request takes transactionId before saveFingerprint, which differs from this method's
     * parameter order, so keep the positional arguments aligned when editing. Like the overload
     * below, this method is open so it can be overridden.
     */
    open fun submitOtpInterswitch(otp: String, cardData: String, saveFingerprint: Boolean?, transactionId: String): Single<Either<AppError, TransactionResponse>> =
            service.submitInterswitchOtp(SubmitOtpInterswitchRequest(otp, cardData, transactionId, saveFingerprint))
                    .subscribeOn(networkScheduler)
                    .mapEitherKnownApiError(gson)

    /**
     * SubmitOtpInterswitchRequestTokenized takes otp, cardId, transactionId, cvv, pin,
     * saveFingerprint in that order, unlike the parameter list here.
     */
    open fun submitOtpInterswitch(otp: String, cardId: String, cvv: String, pin: String?, saveFingerprint: Boolean?, transactionId: String): Single<Either<AppError, TransactionResponse>> =
            service.submitTokenizedOtp(SubmitOtpInterswitchRequestTokenized(otp, cardId, transactionId, cvv, pin, saveFingerprint))
                    .subscribeOn(networkScheduler)
                    .mapEitherKnownApiError(gson)

    /**
     * Wraps the id in a Transaction body, and success carries only Unit.
     */
    fun resendOtp(transactionId: String): Single<Either<AppError, Unit>> =
            service.resendOtp(Transaction(transactionId))
                    .subscribeOn(networkScheduler)
                    .mapEitherKnownApiError(gson)
}
