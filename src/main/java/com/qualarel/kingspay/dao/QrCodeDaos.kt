/*
 * Provides per-user access to the user's QR code. The outer class exposes QrCodeDao instances
 * created through the user cache factory. Each instance owns a Downloader that fetches the user's
 * own code from the service and keeps it in a key-value store under a path containing the user id.
 * Generating a new code is a separate network call. Its result goes straight to the caller and is
 * never written into the downloader's store.
 */
package com.qualarel.kingspay.dao

import com.qualarel.kingspay.api.network.NetworkObservableProvider
import com.qualarel.kingspay.api.service.KingspayApi
import com.qualarel.kingspay.helpers.handleEitherRestErrors2
import com.qualarel.kingspay.model.GenerateQrCodeRequest
import com.qualarel.kingspay.model.HistoryResponse
import com.qualarel.kingspay.model.QrCodeResponse
import com.qualarel.kingspay.tools.GsonConverter
import com.qualarel.kingspay.tools.store.Downloader
import com.qualarel.kingspay.tools.store.StoreFactory
import com.qualarel.kingspay.tools.store.UserCacheFactory
import com.qualarel.kingspay.tools.store.UserKey
import com.google.gson.Gson
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import io.reactivex.Scheduler
import org.funktionale.either.Either
import java.util.concurrent.TimeUnit

class QrCodeDaos(
        private val service: KingspayApi,
        private val networkScheduler: Scheduler,
        private val keyValueStoreDb: StoreFactory,
        private val networkObservableProvider: NetworkObservableProvider,
        private val userCacheProvider: UserCacheFactory,
        private val computationScheduler: Scheduler) {

    /**
     * Each emitted QrCodeDao is built from the constructor with a UserKey supplied by the cache
     * factory; failures arrive as Left values.
     */
    val qrCodeDaoObservable: Observable<Either<AppError, QrCodeDao>> = userCacheProvider.createCache(::QrCodeDao).get()

    inner class QrCodeDao(private val key: UserKey<Void>) {

        // Serializes with a new Gson instance instead of an injected one. The ttl of 5 minutes and
        // retention of 20 minutes are passed as 300000 and 1200000 milliseconds.
        val downloader: Downloader<AppError, QrCodeResponse> = Downloader(
                computationScheduler = computationScheduler,
                networkObservableProvider = networkObservableProvider,
                store = keyValueStoreDb.create("/user/${key.userId}/qr_code/",
                        GsonConverter(Gson(), QrCodeResponse::class.java)),
                downloader = {
                    service.myQrCode()
                            .subscribeOn(networkScheduler)
                            .handleEitherRestErrors2()
                },
                ttlMillis = TimeUnit.MINUTES.toMillis(5),
                retentionDelayMillis = TimeUnit.MINUTES.toMillis(20))

        // handleEitherRestErrors2 turns REST failures into Left values, and toObservable wraps the
        // single response so it emits one item.
        fun generateQrCode(request: GenerateQrCodeRequest): Observable<Either<AppError, QrCodeResponse>> {
            return service.generateQrCode(request)
                    .subscribeOn(networkScheduler)
                    .handleEitherRestErrors2()
                    .toObservable()
        }
    }
}
