/*
 * Wraps a currency in a filled Option for the success branch of EitherToOption.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.util.Currency
import org.funktionale.option.Option
import org.funktionale.option.toOption

object CurrencyToSome : (Currency) -> Option<Currency> {
    override fun invoke(it: Currency): Option<Currency> {
        return it.toOption()

    }

}
