/*
 * Saves the donation's currency through a currency DAO, first resolving its name with
 * Currency.fromNameOrDefault before handing it to saveCurrency.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.CurrencyDaos
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.payment.numericpad.DonateData
import io.reactivex.Single

class SelectCurrencyForDonation(private val data: DonateData) : (CurrencyDaos.CurrencyDao) -> Single<Unit> {
    override fun invoke(it: CurrencyDaos.CurrencyDao): Single<Unit> {
        return it.saveCurrency(Currency.fromNameOrDefault(data.currency))
    }

}
