/*
 * Keeps each user's chosen currency as its lowercase name in a key-value store under a path made
 * from the user id. currencyEitherObservable reads the stored string and turns it into a Currency,
 * using a default when the name is not recognised. saveCurrency writes the lowercase name that
 * readers parse back.
 */
package com.qualarel.kingspay.dao

import com.qualarel.kingspay.tools.GsonConverter
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.store.Store
import com.qualarel.kingspay.tools.store.StoreFactory
import com.qualarel.kingspay.tools.store.UserCacheFactory
import com.qualarel.kingspay.tools.store.UserKey
import com.qualarel.kingspay.util.Currency
import com.google.gson.Gson
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import io.reactivex.Scheduler
import org.funktionale.either.Either

class CurrencyDaos(private val computationScheduler: Scheduler,
                   private val keyValueStoreDb: StoreFactory,
                   private val userCacheProvider: UserCacheFactory,
                   private val gson: Gson) {

    val currencyDaoCache = userCacheProvider.createCache {
        CurrencyDao(key = it)
    }.get()

    inner class CurrencyDao(key: UserKey<Void>) {
        // Each DAO gets its own store path, so users never share a saved currency, and the value
        // is serialised with Gson as a plain String.
        private val store: Store<String> = Store(computationScheduler,
                keyValueStoreDb.create("/user/currency/${key.userId}/", GsonConverter(gson, String::class.java)))

        fun currencyEitherObservable(): Observable<Either<AppError, Currency>> =
                store.dataObservable().mapRight({ Currency.fromNameOrDefault(it) })

        // map { Unit } replaces the value from putDataEither with Unit.
        fun saveCurrency(currency: Currency) =
                store.putDataEither(currency.lowerCaseName).map { Unit }
    }
}
