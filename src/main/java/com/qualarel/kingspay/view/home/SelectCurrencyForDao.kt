/*
 * Saves the currency fixed at construction through a currency DAO, returning the DAO's Single so
 * callers can chain on completion.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.CurrencyDaos
import com.qualarel.kingspay.util.Currency
import io.reactivex.Single

class SelectCurrencyForDao(private val selectedCurrency: Currency) : (CurrencyDaos.CurrencyDao) -> Single<Unit> {
    override fun invoke(it: CurrencyDaos.CurrencyDao): Single<Unit> {
        return it.saveCurrency(selectedCurrency)
    }

}
