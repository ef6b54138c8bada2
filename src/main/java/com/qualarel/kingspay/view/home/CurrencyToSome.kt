package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.util.Currency
import p.c.b.a_2
import p.c.b.b

object CurrencyToSome : (Currency) -> a_2<Currency> {
    /**
     * Wraps the given currency; no other work or check happens here.
     */
    override fun invoke(it: Currency): a_2<Currency> {
        return b.a(it)

    }

}
