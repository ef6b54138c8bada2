package com.qualarel.kingspay.view.home

import com.obrenia.errorhandler.AppError
import io.reactivex.functions.Function3
import org.funktionale.either.Either

/**
 * Combiner for InstitutionPaymentProvider's zip.
 */
object ZipPaymentEithers : Function3<Either<AppError, Unit>, Either<AppError, String>, Either<AppError, String>, Either<AppError, String>> {
    override fun apply(currencyEither: Either<AppError, Unit>, paymentEither: Either<AppError, String>, userInfoEither: Either<AppError, String>): Either<AppError, String> {
        // An error from saving the currency or from updating the payment is passed on; otherwise
        // the user info lookup's payment id is the result.
        if (currencyEither.isLeft()) return Either.Left<AppError, String>(currencyEither.left().get())
        if (paymentEither.isLeft()) return Either.Left<AppError, String>(paymentEither.left().get())
        return userInfoEither
    }
}
