/*
 * Turns a currency lookup result into an Option: any AppError becomes empty and a Currency becomes
 * a filled Option.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.util.Currency
import com.obrenia.errorhandler.AppError
import io.reactivex.functions.Function
import org.funktionale.either.Either
import org.funktionale.option.Option

object EitherToOption : Function<Either<AppError, Currency>, Option<Currency>> {
    override fun apply(it: Either<AppError, Currency>): Option<Currency> {
        // fold calls the left function on error and the right one on success.
        return it.fold(ErrorToNoneCurrency, CurrencyToSome)
    }

}
