package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.util.Currency
import com.obrenia.errorhandler.AppError
import io.reactivex.functions.Function
import org.funktionale.either.Either
import p.c.b.a_2

object EitherToOption : Function<Either<AppError, Currency>, a_2<Currency>> {
    override fun apply(it: Either<AppError, Currency>): a_2<Currency> {
        // The error branch goes through ErrorToNoneCurrency and the value branch through
        // CurrencyToSome.
        return it.fold(ErrorToNoneCurrency, CurrencyToSome)
    }

}
