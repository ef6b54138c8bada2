/*
 * Extension helpers for RxJava streams that prepend a loading state as a Left to Either streams,
 * share a Flowable with a replay of its latest item, scan with the seed emitted first, filter
 * booleans, and sample other streams with withLatestFrom while dropping the trigger value. Each
 * takes and returns plain Observable, Flowable or Single types, so they chain directly with
 * ordinary operators.
 */
package com.qualarel.kingspay.tools.extensions

import com.qualarel.kingspay.helpers.Quadruple
import com.qualarel.kingspay.tools.rx.FlowableRefCountWithTimeout
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.DefaultError
import com.obrenia.errorhandler.LoadingError
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5
import io.reactivex.plugins.RxJavaPlugins
import org.funktionale.either.Either
import java.util.concurrent.TimeUnit

/**
 * Emits the loading error as a Left before any upstream item, so subscribers see the loading state
 * first; the default is LoadingError.
 */
inline fun <reified R : Any> Flowable<Either<DefaultError, R>>.startWithLoading(loadingError: AppError = LoadingError): Flowable<Either<DefaultError, R>> {
    return this.startWith(Either.left<DefaultError, R>(loadingError))
}

inline fun <reified R : Any> Observable<Either<DefaultError, R>>.startWithLoading(loadingError: AppError = LoadingError): Observable<Either<DefaultError, R>> {
    return this.startWith(Either.left<DefaultError, R>(loadingError))
}

/**
 * Wraps replay(1) so late subscribers get the last item; the duration and scheduler, five seconds
 * by default, go to FlowableRefCountWithTimeout, and onAssembly applies any RxJava assembly hooks.
 */
inline fun <reified T : Any> Flowable<T>.cacheWithTimeout(scheduler: Scheduler,
                                                          duration: Long = 5,
                                                          timeUnit: TimeUnit = TimeUnit.SECONDS): Flowable<T> {

    return RxJavaPlugins.onAssembly(FlowableRefCountWithTimeout(this.replay(1), duration, timeUnit, scheduler))
}

/**
 * Emits the initial value, then each accumulated value: seed 0, items 1 and 2, summing, gives 0,
 * 1, 3.
 */
inline fun <T, R> Flowable<T>.scanWithInitialValue(
        initialValue: R,
        crossinline accumulator: (R, T) -> R
): Flowable<R> =
        scan(initialValue, BiFunction { t1: R, t2: T -> accumulator(t1, t2) })
                .skip(1)
                .startWith(initialValue)

fun Observable<Boolean>.onlyFalse() = filter { !it }

/**
 * Emits the latest value of another on each trigger; triggers before another has emitted anything
 * are dropped, as withLatestFrom does.
 */
fun <T : Any, T1 : Any> Observable<T>.takeLatestFrom(another: Observable<T1>): Observable<T1> {
    val combiner = BiFunction<T, T1, T1> { _, t -> t }
    return withLatestFrom<T1, T1>(another, combiner)
}

fun <T : Any, T1 : Any, T2 : Any> Observable<T>.takeLatestFrom(o1: Observable<T1>, o2: Observable<T2>): Observable<Pair<T1, T2>> {
    val combiner = Function3<T, T1, T2, Pair<T1, T2>> { _, t1, t2 -> t1 to t2 }
    return withLatestFrom<T1, T2, Pair<T1, T2>>(o1, o2, combiner)
}

fun <T : Any, T1 : Any, T2 : Any, T3 : Any> Observable<T>.takeLatestFrom(o1: Observable<T1>, o2: Observable<T2>, o3: Observable<T3>): Observable<Triple<T1, T2, T3>> {
    val combiner = Function4<T, T1, T2, T3, Triple<T1, T2, T3>> { _, t1, t2, t3 -> Triple(t1, t2, t3) }
    return withLatestFrom<T1, T2, T3, Triple<T1, T2, T3>>(o1, o2, o3, combiner)
}

fun <T : Any, T1 : Any, T2 : Any, T3 : Any, T4 : Any> Observable<T>.takeLatestFrom(o1: Observable<T1>, o2: Observable<T2>, o3: Observable<T3>, o4: Observable<T4>): Observable<Quadruple<T1, T2, T3, T4>> {
    val combiner = Function5<T, T1, T2, T3, T4, Quadruple<T1, T2, T3, T4>> { _, t1, t2, t3, t4 -> Quadruple(t1, t2, t3, t4) }
    return withLatestFrom<T1, T2, T3, T4, Quadruple<T1, T2, T3, T4>>(o1, o2, o3, o4, combiner)
}

inline fun <reified R : Any> Single<Either<DefaultError, R>>.toObservableWithLoading(loadingError: AppError = LoadingError): Observable<Either<DefaultError, R>>
    = this.toObservable().startWith(Either.left<DefaultError, R>(loadingError))

/**
 * Maps each item to a Single, disposing the previous one when a new item arrives, and yields the
 * first result; errors if the source completes before any result.
 */
fun <O, N> Observable<O>.switchMapToSingle(function: (O) -> Single<N>): Single<N> =
        this.switchMapSingle { function(it) }.firstOrError()

/**
 * Defers onNext until the Single is subscribed, and runs it again on each subscription.
 */
fun <T> Observer<T>.executeFromSingle(value: T): Single<Unit> = Single.fromCallable { onNext(value) }

fun Observable<Boolean>.onlyTrue() = filter { it }

fun <T> Observable<T>.toUnit() = map { Unit }
