/*
 * Provides a user's transaction history as reactive streams. The outer class holds the API
 * service, the schedulers and the factories. For each user key, an inner HistoryDao builds a
 * Downloader that fetches the first page (with no token) and keeps it in a per-user key-value
 * store. Its data stream then takes each successful first page and pages onward through loadMore.
 * Results travel as Either values with AppError on the left.
 */
package com.qualarel.kingspay.dao

import com.qualarel.kingspay.api.network.NetworkObservableProvider
import com.qualarel.kingspay.api.service.KingspayApi
import com.qualarel.kingspay.helpers.handleEitherRestErrors
import com.qualarel.kingspay.model.HistoryResponse
import com.qualarel.kingspay.tools.GsonConverter
import com.qualarel.kingspay.tools.loadMore
import com.qualarel.kingspay.tools.toOption
import com.qualarel.kingspay.tools.extensions.cacheWithTimeout
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.switchMapRight
import com.qualarel.kingspay.tools.store.Downloader
import com.qualarel.kingspay.tools.store.StoreFactory
import com.qualarel.kingspay.tools.store.UserCacheFactory
import com.qualarel.kingspay.tools.store.UserKey
import com.google.gson.Gson
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.funktionale.either.Either

/**
 * Holds the dependencies shared by every per-user history DAO; historyDaoObservable is where
 * callers obtain one.
 */
class HistoryDaos(private val service: KingspayApi,
                  private val networkScheduler: Scheduler,
                  private val keyValueStoreDb: StoreFactory,
                  private val networkObservableProvider: NetworkObservableProvider,
                  private val userCacheProvider: UserCacheFactory,
                  private val computationScheduler: Scheduler) {

    /**
     * Declared inner so it can read the outer class's schedulers, store factory and network
     * provider; the key's userId selects the store path.
     */
    inner class HistoryDao(private val key: UserKey<Void>) {

        /**
         * The store path contains the user id, so each user's cached page is kept apart. Pages are
         * serialized with Gson as HistoryResponse, and the Downloader gets a five-minute TTL and a
         * twenty-minute retention delay.
         */
        val downloader: Downloader<AppError, HistoryResponse> = Downloader(
                computationScheduler,
                networkObservableProvider = networkObservableProvider,
                store = keyValueStoreDb.create("/user/${key.userId}/transactions/",
                        GsonConverter(Gson(), HistoryResponse::class.java)),
                downloader = { transactions(null) },
                ttlMillis = TimeUnit.MINUTES.toMillis(5),
                retentionDelayMillis = TimeUnit.MINUTES.toMillis(20)
        )

        /**
         * A null nextToken requests the first page. The call is subscribed on networkScheduler,
         * and its result is converted to an Either by handleEitherRestErrors.
         */
        private fun transactions(nextToken: String?): Single<Either<AppError, HistoryResponse>> =
                service.history(nextToken)
                        .subscribeOn(networkScheduler)
                        .handleEitherRestErrors()

        // Pages further through the history using the next token of each response
        val data: Observable<Either<AppError, HistoryDataResponse>> = downloader.dataFlowable
                .switchMapRight { loadMore(it,
                        request = { transactions(it) },
                        getList = { historyTransactions.orEmpty() },
                        getNextToken = { nextToken.toOption() }
                ) }.mapRight {
                    // A null historyTransactions is treated as an empty list; the load-more
                    // Flowable is exposed to callers as an Observable.
                    HistoryDataResponse(
                            it.list, it.hasMore,
                            it.loadMoreFlowable.toObservable()
                    )
                }
                .cacheWithTimeout(computationScheduler)
                .toObservable()
    }

    /**
     * The user cache factory builds a HistoryDao from each user key and emits it wrapped in an
     * Either.
     */
    val historyDaoObservable: Observable<Either<AppError, HistoryDao>> = userCacheProvider.createCache { HistoryDao(it) }.get()

}
