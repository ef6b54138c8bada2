package com.qualarel.kingspay.view.home

import com.obrenia.errorhandler.AppError
import io.reactivex.functions.Function3
import org.funktionale.either.Either

/**
 * Combiner for InstitutionPaymentProvider's zip.
 */
object ZipPaymentEithers : Function3<Either<AppError, Unit>, Either<AppError, String>, Either<AppError, String>, Either<AppError, String>> {
    override fun apply(institutionEither: Either<AppError, Unit>, currencyEither: Either<AppError, String>, paymentIdEither: Either<AppError, String>): Either<AppError, String> {
        // Only the payment id reaches the result; the other two inputs only decide when it is
        // emitted.
        return paymentIdEither
    }
}
