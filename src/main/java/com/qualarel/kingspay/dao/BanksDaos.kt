/*
 * Serves bank data. It checks an account number against a bank code through KingspayApi, and it
 * offers a per-user BanksDao whose Downloader fetches the bank list and keeps it in a key-value
 * store. Both paths run the network call on networkScheduler and turn REST failures into a Left
 * AppError with handleEitherRestErrors2.
 */
package com.qualarel.kingspay.dao

import com.qualarel.kingspay.api.network.NetworkObservableProvider
import com.qualarel.kingspay.api.service.KingspayApi
import com.qualarel.kingspay.helpers.handleEitherRestErrors2
import com.qualarel.kingspay.model.BanksResponse
import com.qualarel.kingspay.tools.GsonConverter
import com.qualarel.kingspay.tools.store.Downloader
import com.qualarel.kingspay.tools.store.StoreFactory
import com.qualarel.kingspay.tools.store.UserCacheFactory
import com.qualarel.kingspay.tools.store.UserKey
import com.google.gson.Gson
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import org.funktionale.either.Either
import java.util.concurrent.TimeUnit

class BanksDaos(
        private val service: KingspayApi,
        private val networkScheduler: Scheduler,
        private val keyValueStoreDb: StoreFactory,
        private val networkObservableProvider: NetworkObservableProvider,
        private val gson: Gson,
        private val userCacheProvider: UserCacheFactory,
        private val computationScheduler: Scheduler) {

    /**
     * The cache factory is given the BanksDao constructor, so each BanksDao, and the store it
     * creates, is built from one UserKey.
     */
    val banksCache: Observable<Either<AppError, BanksDao>> =
            userCacheProvider.createCache(::BanksDao).get()

    /**
     * The result carries no data: either Right(Unit) or a Left AppError produced by
     * handleEitherRestErrors2.
     */
    fun checkAccountAndBank(account: String, bankCode: String): Single<Either<AppError, Unit>> =
            service.checkAccountAndBank(account, bankCode)
                    .subscribeOn(networkScheduler)
                    .handleEitherRestErrors2()


    inner class BanksDao(private val key: UserKey<Void>)  {
        // Each user's bank list is stored under a path built from key.userId, so lists of
        // different users stay apart. The two durations are in milliseconds: one hour is 3,600,000
        // and twenty hours is 72,000,000.
        val downloader = Downloader<AppError, BanksResponse>(
                computationScheduler,
                networkObservableProvider,
                keyValueStoreDb.create("/user/${key.userId}/banks/",
                        GsonConverter(gson, BanksResponse::class.java)),
                { service.getBanks()
                        .subscribeOn(networkScheduler)
                        .handleEitherRestErrors2() },
                TimeUnit.HOURS.toMillis(1),
                TimeUnit.HOURS.toMillis(20))
    }
}
