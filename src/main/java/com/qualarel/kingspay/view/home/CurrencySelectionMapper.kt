package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.util.CurrencyWithAcceptedList
import io.reactivex.functions.Function
import p.c.b.a_2

object CurrencySelectionMapper : Function<a_2<Currency>, CurrencyWithAcceptedList> {
    override fun apply(it: a_2<Currency>): CurrencyWithAcceptedList {
        // Pairs the selection with every Currency value in declaration order, whatever is
        // selected.
        return CurrencyWithAcceptedList(it, Currency.values().toList())
    }

}
