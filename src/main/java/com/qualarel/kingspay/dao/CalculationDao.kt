/*
 * Fetches a fee calculation from the payments API, returning an Either of AppError or FeeResponse.
 */
package com.qualarel.kingspay.dao

import com.qualarel.kingspay.api.service.KingspayApi
import com.qualarel.kingspay.helpers.handleEitherRestErrors
import com.qualarel.kingspay.model.FeeResponse
import com.obrenia.errorhandler.AppError
import io.reactivex.Scheduler
import io.reactivex.Single
import org.funktionale.either.Either

open class CalculationDao(private val networkScheduler: Scheduler,
                          private val kingsPayService: KingspayApi) {

    /**
     * Type and amount are passed to the service unchanged; the request runs on networkScheduler
     * once the Single is subscribed.
     */
    open fun calculate(type : String, amount: Long): Single<Either<AppError, FeeResponse>> =
            kingsPayService.calculateFee( type, amount)
                    .subscribeOn(networkScheduler)
                    .handleEitherRestErrors()
}
