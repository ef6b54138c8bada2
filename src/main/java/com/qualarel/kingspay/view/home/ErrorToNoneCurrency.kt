/*
 * Error branch for EitherToOption: every AppError is dropped and becomes an empty Option.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.util.Currency
import com.obrenia.errorhandler.AppError
import org.funktionale.option.Option

object ErrorToNoneCurrency : (AppError) -> Option<Currency> {
    override fun invoke(it: AppError): Option<Currency> {
        return Option.empty()
    }

}
