/*
 * Keeps a stored value fresh by downloading it, and exposes it as a stream of Either results where
 * Left carries a download error. dataFlowable reads the store first and emits any stored value. It
 * then downloads once the stored copy is maxTimeMillis old, once more maxTimeMillis later, and
 * whenever update() empties the store. Each download waits for an active network, and successes
 * are stored with the scheduler's current time. Local writes made through update() join the same
 * stream and are folded into an ApiResponse, which shows data only while it is younger than
 * refreshTimeMillis.
 */
package com.qualarel.kingspay.tools.store

import com.qualarel.kingspay.api.network.NetworkObservableProvider
import com.qualarel.kingspay.helpers.waitForActiveNetwork
import com.qualarel.kingspay.tools.extensions.cacheWithTimeout
import com.qualarel.kingspay.tools.extensions.flatMapRight
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.scanWithInitialValue
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import org.funktionale.option.Option
import org.funktionale.option.Option.None
import org.funktionale.option.Option.Some
import org.funktionale.option.toOption
import org.funktionale.either.Either
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.MILLISECONDS

open class Downloader<L : Any, R : Any>(private val computationScheduler: Scheduler,
                                  private val networkObservableProvider: NetworkObservableProvider,
                                  store: Store2<R>,
                                  downloader: () -> Single<Either<L, R>>,
                                  ttlMillis: Long,
                                  retentionDelayMillis: Long) {

    private val keyValueStore = store
    private val download = downloader
    private val maxTimeMillis = ttlMillis
    private val refreshTimeMillis = retentionDelayMillis

    /**
     * Carries values written by update() into dataFlowable; a PublishProcessor drops anything sent
     * while nobody is subscribed.
     */
    private val valueProcessor: PublishProcessor<Either<L, ValueAndTime<R>>> = PublishProcessor.create()
    /**
     * Any item here triggers a fresh download inside dataFlowable, cancelling one still running.
     */
    private val invalidationProcessor: PublishProcessor<Any> = PublishProcessor.create()

    init {
        // Requires ttlMillis <= retentionDelayMillis, so a new download starts before the shown
        // data expires; for example, 60000 and 30000 throws.
        if (maxTimeMillis > refreshTimeMillis) {
            throw IllegalArgumentException("maxTimeMillis should be grater or equal to refreshTimeMillis")
        }
    }

    open val dataFlowable: Flowable<Either<L, R>> =
            Single.fromCallable { keyValueStore.load { it } }
                    .subscribeOn(computationScheduler)
                    .toFlowable()
                    .flatMap { dataAndTime ->
                        val delay: Long = if (dataAndTime.isEmpty()) {
                            0
                        } else {
                            // For example, with maxTimeMillis 60000 and a value stored 45000 ms
                            // ago, the first download starts after 15000 ms.
                            computeDelay(computationScheduler, dataAndTime.get().timeMillis, maxTimeMillis)
                        }
                        // Download immediately (after the remaining cache time), again after maxTimeMillis
                        // and whenever the cache gets invalidated
                        var flowable: Flowable<Either<L, ValueAndTime<R>>> = Flowable.merge<Any>(
                                Flowable.timer(maxTimeMillis, MILLISECONDS, computationScheduler)
                                        .startWith(0L)
                                        .delay(delay, MILLISECONDS, computationScheduler),
                                invalidationProcessor)
                                .switchMap {
                                    // switchMap drops a download still waiting or running when the
                                    // next trigger arrives.
                                    waitForActiveNetwork(networkObservableProvider)
                                            .flatMap { downloadAndStore() }
                                            .toFlowable()
                                }
                        // The stored copy keeps its stored time, so the refresh check below hides
                        // it if it is already too old.
                        if (!dataAndTime.isEmpty()) {
                            flowable = flowable.startWith(Either.right(dataAndTime.get()))
                        }
                        flowable.mergeWith(valueProcessor)
                    }
                    .scanWithInitialValue(ApiResponse<L, R>()) { acc: ApiResponse<L, R>,
                                                                 v: Either<L, ValueAndTime<R>> ->
                        v.fold(
                                { acc.copy(error = Some(it)) },
                                { acc.copy(data = Some(it)) })
                    }
                    .switchMap(convertApiResponseToEitherFlowable())
                    .distinctUntilChanged()
                    .compose { it.cacheWithTimeout(computationScheduler) }

    private fun downloadAndStore(): Single<Either<L, ValueAndTime<R>>> =
        download()
                .mapRight { ValueAndTime(it, computationScheduler.now(MILLISECONDS)) }
                .doOnSuccess { either ->
                    if (either is Either.Right) {
                        // Only successful results are written, and errors leave the stored value
                        // unchanged; this write does not go through valueProcessor.
                        keyValueStore.load { either.r.toOption() }
                    }
                }

    private fun convertApiResponseToEitherFlowable(): (ApiResponse<L, R>) -> Flowable<Either<L, R>> {
        return { (error, data): ApiResponse<L, R> ->
            val errorFlowable: Flowable<Either<L, R>> = if (error.isEmpty()) {
                Flowable.empty()
            } else {
                Flowable.just(Either.left(error.get()))
            }

            if (data.isEmpty()) {
                errorFlowable
            } else {
                // Emits nothing for data older than refreshTimeMillis, which is the age at which
                // the cached value is hidden.
                val (value, downloadedTimeMillis) = data.get()

                // Cached value is emitted only while it is younger than refreshTimeMillis
                val delay = computeDelay(computationScheduler, downloadedTimeMillis, refreshTimeMillis)
                // For example, with refreshTimeMillis 30000 and data 20000 ms old, the value is
                // emitted now and any error after 10000 ms. switchMap cancels that delayed error
                // if a newer ApiResponse arrives first.
                if (delay > 0) {
                    errorFlowable.delay(delay, MILLISECONDS, computationScheduler)
                            .startWith(Either.right(value))
                } else {
                    errorFlowable
                }
            }
        }
    }

    // Milliseconds left until durationMillis have passed since downloadedTimeMillis, never negative
    private fun computeDelay(scheduler: Scheduler, downloadedTimeMillis: Long, durationMillis: Long): Long {
        // abs treats a stored time in the future like one in the past; for example, duration 1000
        // and age 300 gives 700, while age 1500 gives 0.
        val timeDiff = Math.abs(scheduler.now(MILLISECONDS) - downloadedTimeMillis)
        return Math.max(durationMillis - timeDiff, 0L)
    }

    /**
     * Refreshes when the store is empty or the age has reached maxAge. For example, with maxAge of
     * 5 minutes, a value stored exactly 300000 ms ago is downloaded again.
     */
    fun getOrRefreshIfOlderThan(maxAge: Long, timeUnit: TimeUnit): Single<Either<L, R>> {
        return Single.fromCallable { keyValueStore.load { it } }
                .subscribeOn(computationScheduler)
                .flatMap { currentCache ->
                    if (currentCache.isEmpty() ||
                            computationScheduler.now(MILLISECONDS) >=
                            currentCache.get().timeMillis + timeUnit.toMillis(maxAge)) {
                        refreshSingle()
                    } else {
                        Single.just(Either.right<L, R>(currentCache.get().value))
                    }
                }
    }

    fun putSingle(data: R): Single<Option<R>> {
        return update {
            Some(ValueAndTime(data,
                    computationScheduler.now(MILLISECONDS)))
        }
    }

    /**
     * Runs only when subscribed. It applies the function to the stored value and returns the
     * result without its time.
     */
    fun update(update: (Option<ValueAndTime<R>>) -> Option<ValueAndTime<R>>):
            Single<Option<R>> {
        return Single.fromCallable<Option<R>> {
            val newValue = keyValueStore.load(update)
            // Some pushes the new value to dataFlowable subscribers, while None clears the shown
            // data by forcing a download.
            when (newValue) {
                is Some -> valueProcessor.onNext(Either.right(newValue.get()))
                is None -> invalidationProcessor.onNext(Any())
            }
            newValue.map { it.value }
        }
    }

    fun updateIfHasDataSingle(update: (R) -> R): Single<Option<R>> {
        // An empty store stays None, so calling this on an empty store starts a download.
        return this.update { dataWithTime ->
            dataWithTime.map { it.map(update) }
        }
    }

    fun invalidateCacheSingle(): Single<Option<R>> {
        return update { None }
    }

    fun refreshSingle(): Single<Either<L, R>> {
        // downloadAndStore already writes the value; passing it through update() also publishes it
        // to dataFlowable.
        return downloadAndStore()
                .flatMapRight { newData ->
                    update { newData.toOption() }.map { newData }
                }
                .mapRight { it.value }
    }

    /**
     * Holds the latest error and the latest data seen by the scan, and each event replaces only
     * its own field.
     */
    data class ApiResponse<out L, out R : Any>(val error: Option<L> = None,
                                               val data: Option<ValueAndTime<R>> = None)

}
