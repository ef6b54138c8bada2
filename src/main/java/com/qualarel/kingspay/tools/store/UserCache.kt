/*
 * Caches values per user and optional custom key, building missing values with the supplied
 * provider. Each get re-emits whenever the current user id changes, switching to a lookup for the
 * new user. Lookups run on one dedicated thread and results arrive on the computation scheduler.
 */
package com.qualarel.kingspay.tools.store

import com.qualarel.kingspay.tools.extensions.switchMapSingleRight
import com.qualarel.kingspay.tools.extensions.toEitherRight
import com.qualarel.kingspay.tools.preferences.UserPreferences2
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.DefaultError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.funktionale.either.Either
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class UserCache<K, V : Any>(
        private val userPreferences: UserPreferences2,
        private val computationScheduler: Scheduler,
        private val provider: (UserKey<K>) -> V) {

    // All cache lookups and inserts run on this single thread
    private val singleThreadScheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * replay(1) with refCount shares one upstream subscription among all callers and gives late
     * subscribers the latest id, while distinctUntilChanged stops a repeated id from starting a
     * new lookup.
     */
    private val userIdObservable = userPreferences.userIdStream
            .distinctUntilChanged()
            .toEitherRight(DefaultError as AppError)
            .replay(1)
            .refCount()

    private val cache = ConcurrentHashMap<UserKey<K>, V>()

    operator fun get(
            customKey: K? = null
    ): Observable<Either<AppError, V>> {
        return userIdObservable
                .switchMapSingleRight { userId ->
                    Single.fromCallable { cache }
                            .subscribeOn(singleThreadScheduler)
                            .map {
                                // getOrPut calls the provider only when the key is absent, so each
                                // user and key pair is built once and kept, and entries for
                                // earlier users stay in the map.
                                UserKey(userId, customKey).let { key ->
                                    cache.getOrPut(key) { provider(key) }
                                }
                            }
                }
                .observeOn(computationScheduler)
    }

}

/**
 * The value kept for the current user alone, without a custom key.
 */
fun <K, V : Any> UserCache<K, V>.forCurrentUser(): Observable<Either<AppError, V>> = get()
