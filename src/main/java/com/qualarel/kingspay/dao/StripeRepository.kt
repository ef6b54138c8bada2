/*
 * Creates card payment intents through KingspayApi from a PaymentRequest, subscribing on the
 * network scheduler and mapping replies into Either with mapEitherKnownApiError. Both methods
 * build the same StripeTransactionRequest. They differ only in endpoint, and the second sends it
 * for paymentData.superUserId.
 */
package com.qualarel.kingspay.dao

import com.qualarel.kingspay.api.service.KingspayApi
import com.qualarel.kingspay.helpers.toMinorUnits
import com.qualarel.kingspay.helpers.mapEitherKnownApiError
import com.qualarel.kingspay.model.PaymentRequest
import com.qualarel.kingspay.model.StripeTransactionRequest
import com.qualarel.kingspay.model.StripeTransactionResponse
import com.obrenia.errorhandler.AppError
import com.google.gson.Gson
import io.reactivex.Scheduler
import io.reactivex.Single
import org.funktionale.either.Either

open class StripeRepository(
        private val service: KingspayApi,
        private val networkScheduler: Scheduler,
        private val gson: Gson) {

    /**
     * The amount is converted with toMinorUnits, the institution code comes from the recipient as
     * a card, and a null forText becomes an empty topic. If the payment method has no saved card,
     * savedCard!! throws NullPointerException when this method is called, before any Single
     * exists.
     */
    fun createStripeTransaction(paymentData: PaymentRequest, currency: String): Single<Either<AppError, StripeTransactionResponse>> =
            service.createStripePaymentIntent(StripeTransactionRequest(
                    amount = toMinorUnits(paymentData.amount), currency = currency,
                    institutionCode = paymentData.recipient.asCard().code, paymentMethod = paymentData.paymentMethod.savedCard!!.id, topic = paymentData.forText ?: ""))
                    .subscribeOn(networkScheduler)
                    .mapEitherKnownApiError(gson)


    /**
     * The body is the same as in createStripeTransaction. superUserId must also be non-null, or
     * its !! throws before any request is made.
     */
    fun createStripeTokenTransaction(paymentData: PaymentRequest, currency: String): Single<Either<AppError, StripeTransactionResponse>> =
            service.createPaymentIntentForUser(paymentData.superUserId!!,
                    StripeTransactionRequest(
                            amount = toMinorUnits(paymentData.amount), currency = currency,
                            institutionCode = paymentData.recipient.asCard().code, paymentMethod = paymentData.paymentMethod.savedCard!!.id, topic = paymentData.forText ?: ""))
                    .subscribeOn(networkScheduler)
                    .mapEitherKnownApiError(gson)
}
