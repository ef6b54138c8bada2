package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.util.Currency
import com.obrenia.errorhandler.AppError
import p.c.b.a_2

object ErrorToNoneCurrency : (AppError) -> a_2<Currency> {
    /**
     * Every error maps to the same result; the error itself is discarded.
     */
    override fun invoke(it: AppError): a_2<Currency> {
        return a_2.a.a()
    }

}
