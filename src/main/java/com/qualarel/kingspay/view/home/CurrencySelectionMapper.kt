/*
 * Wraps an optional selected currency with the full list of Currency values, in declaration order,
 * as the accepted choices.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.util.CurrencyWithAcceptedList
import io.reactivex.functions.Function
import org.funktionale.option.Option

object CurrencySelectionMapper : Function<Option<Currency>, CurrencyWithAcceptedList> {
    override fun apply(it: Option<Currency>): CurrencyWithAcceptedList {
        return CurrencyWithAcceptedList(it, Currency.values().toList())
    }

}
