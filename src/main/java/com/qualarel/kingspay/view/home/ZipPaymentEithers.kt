package com.qualarel.kingspay.view.home

import com.obrenia.errorhandler.AppError
import io.reactivex.functions.Function3
import org.funktionale.either.Either

/**
 * Combiner for InstitutionPaymentProvider's zip.
 */
object ZipPaymentEithers : Function3<Either<AppError, Unit>, Either<AppError, String>, Either<AppError, String>, Either<AppError, String>> {
    override fun apply(institutionEither: Either<AppError, Unit>, currencyEither: Either<AppError, String>, paymentIdEither: Either<AppError, String>): Either<AppError, String> {
        // An error from the institution or currency lookup is passed on; otherwise the payment id
        // is the result.
        if (institutionEither.isLeft()) return Either.Left<AppError, String>(institutionEither.left().get())
        if (currencyEither.isLeft()) return Either.Left<AppError, String>(currencyEither.left().get())
        return paymentIdEither
    }
}
