/*
 * Reads only the first emission of a currency DAO's currency stream and then completes, so later
 * currency changes are not delivered.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.CurrencyDaos
import com.qualarel.kingspay.util.Currency
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import org.funktionale.either.Either

object TakeFirstCurrencyEither : (CurrencyDaos.CurrencyDao) -> Observable<Either<AppError, Currency>> {
    override fun invoke(it: CurrencyDaos.CurrencyDao): Observable<Either<AppError, Currency>> {
        // take(1) also completes at once if the source completes without emitting.
        return it.currencyEitherObservable().take(1)

    }

}
