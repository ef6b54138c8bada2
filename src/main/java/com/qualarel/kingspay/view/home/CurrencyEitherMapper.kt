package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.CurrencyDaos
import com.qualarel.kingspay.util.Currency
import io.reactivex.Single

/**
 * Selects the currency named in the renewal link; the result carries only completion or an error
 * from saveCurrency.
 */
class CurrencyEitherMapper(private val parent: InstitutionPaymentProvider) : (CurrencyDaos.CurrencyDao) -> Single<Unit> {
    override fun invoke(it: CurrencyDaos.CurrencyDao): Single<Unit> {
        return it.saveCurrency(Currency.fromNameOrDefault(parent.parent.data.currency))
    }
}
