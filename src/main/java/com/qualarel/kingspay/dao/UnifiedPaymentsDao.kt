/*
 * Starts a unified payment and checks its status through the payments API, returning an Either of
 * AppError or TransactionResponse. initializePayment first reads the stored lock from TimeLockDao
 * and reaches the network only when no lock is active. The request carries the Firebase
 * installation id as device signature and the amount in minor units. When the API answers with
 * TimeLockActiveError, its lock time is saved, so later calls fail locally until that time passes.
 */
package com.qualarel.kingspay.dao

import com.qualarel.kingspay.api.service.KingspayApi
import com.qualarel.kingspay.helpers.TimeLockActiveError
import com.qualarel.kingspay.helpers.mapEitherKnownApiError
import com.qualarel.kingspay.helpers.toMinorUnits
import com.qualarel.kingspay.model.PaymentRequest
import com.qualarel.kingspay.model.TransactionResponse
import com.qualarel.kingspay.model.UnifiedPaymentsTransactionRequest
import com.qualarel.kingspay.tools.extensions.mapLeft
import com.qualarel.kingspay.tools.extensions.mapRightWithEither
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.Gson
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.DeviceSignatureError
import io.reactivex.Scheduler
import io.reactivex.Single
import org.funktionale.either.Either

class UnifiedPaymentsDao(private val service: KingspayApi,
                         private val gson: Gson,
                         private val timeLockDao: TimeLockDao,
                         private val networkScheduler: Scheduler) {


    private fun setupPaymentSingle(paymentData: PaymentRequest, currency: String): Single<Either<AppError, TransactionResponse>> {

        // Tasks.await blocks the subscribing thread until the installation id is available;
        // fromCallable delays this until subscription, and when reached through initializePayment
        // that thread comes from the lock check's computationScheduler.
        return Single.fromCallable { org.funktionale.option.Option.Some(Tasks.await(FirebaseInstallations.getInstance().id)) }
                .flatMap {
                    if (it.isEmpty()) {
                        Single.just(Either.left(DeviceSignatureError))
                    } else {
                        val deviceSignature = it.get()
                        // A null forText becomes an empty topic, and the recipient is read as a
                        // card to supply the institution code.
                        val request = UnifiedPaymentsTransactionRequest(amount = toMinorUnits(paymentData.amount),
                                currency = currency, institutionCode = paymentData.recipient.asCard().code, topic = paymentData.forText ?: "", deviceSignature = deviceSignature)

                        service.initializeUnifiedPayment(request)
                                .subscribeOn(networkScheduler)
                                .mapEitherKnownApiError(gson)
                                .mapRightWithEither { Either.left(it) }
                    }
                }
    }

    fun initializePayment(paymentData: PaymentRequest, currency: String): Single<Either<AppError, TransactionResponse>> =
            timeLockDao.checkUnifiedPaymentsLockTimeOptionSingle().flatMap { lockTimeOption ->
                if (lockTimeOption.isEmpty()) {
                    // Only TimeLockActiveError triggers a side effect here, storing its lockTime;
                    // every error, including that one, passes through unchanged.
                    setupPaymentSingle(paymentData, currency).mapLeft {
                        when (it) {
                            is TimeLockActiveError -> {
                                timeLockDao.setUnifiedPaymentsLockTime(it.lockTime) // Set the time lock in the database if the error is about a time lock.
                            }
                        }
                        it// Return the error.
                    }

                } else {
                    // No request is sent; the cast lets this branch share the Either<AppError,
                    // TransactionResponse> type of the other branch.
                    lockTimeOption.get().let { Single.fromCallable { Either.left(TimeLockActiveError(it) as AppError) } } // If there is a time lock active do not do a request, just return a time lock active error.
                }
            }


    /**
     * Unlike initializePayment, the status check ignores any stored lock.
     */
    fun checkUnifiedPayment(transactionId: String): Single<Either<AppError, TransactionResponse>> {
        return service.checkUnifiedPayment(transactionId)
                .subscribeOn(networkScheduler)
                .mapEitherKnownApiError(gson)
    }

}
