/*
 * Wraps a Store2 in RxJava streams. Writes run the store's load with an update function on the
 * computation scheduler and then push a Unit into a shared change signal. Readers get an
 * observable that loads on subscribe and again on every later signal, with an absent value mapped
 * to NotFoundError.
 */
package com.qualarel.kingspay.tools.store

import com.obrenia.errorhandler.DefaultError
import com.obrenia.errorhandler.NotFoundError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import org.funktionale.either.Either
import org.funktionale.option.Option

class Store<T>(private val computationScheduler: Scheduler, private val keyValueStore: Store2<T>) {

    private val changes = BehaviorSubject.create<Unit>()

    /**
     * Lets all dataObservable chains share one subscription to the subject.
     */
    private val changesObservable = changes.replay(1).refCount()

    /**
     * startWith triggers the first load, and switchMap drops the result of an older load once a
     * newer signal arrives. Each call builds a new chain, so the trailing replay caches per
     * returned observable.
     */
    fun dataObservable(): Observable<Either<DefaultError, T>> = changesObservable.startWith(Unit).switchMap {
        Observable.fromCallable {
            keyValueStore.load { it }
        }
    }.subscribeOn(computationScheduler)
            .map(ValueToEither<T>())
            .replay(1).refCount()


    /**
     * Stamped with the scheduler's clock: a clock reading 0 gives timeMillis 0, which the
     * KeyValueStoreDbKeyValue backing reads back as None.
     */
    fun putDataEither(data: T): Single<Either<DefaultError, ValueAndTime<T>>> =
            updateData { Option.Some(ValueAndTime(data, computationScheduler.now(TimeUnit.MILLISECONDS))) }
                    .map(TimedValueToEither())

    fun updateData(data: (Option<ValueAndTime<T>>) -> Option<ValueAndTime<T>>):
            Single<Option<ValueAndTime<T>>> =
            Single.fromCallable {
                val result = keyValueStore.load(data)
                // Fires after every update, even one that wrote nothing, so readers reload;
                // synchronized keeps onNext calls serial across threads, as the Rx contract
                // requires.
                synchronized(changes) { changes.onNext(Unit) }
                return@fromCallable result
            }.subscribeOn(computationScheduler)

    fun updateDataEither(data: (Option<ValueAndTime<T>>) -> T):
            Single<Either<DefaultError, ValueAndTime<T>>> =
            updateData { Option.Some(ValueAndTime(data(it), computationScheduler.now(TimeUnit.MILLISECONDS))) }
                    .map(TimedUpdateToEither())

    private class ValueToEither<T> : Function<Option<ValueAndTime<T>>, Either<out DefaultError, T>> {
        override fun apply(it: Option<ValueAndTime<T>>): Either<DefaultError, T> {
            // When it.isEmpty() holds, subscribers get NotFoundError instead of data.
            return if (it.isEmpty()) Either.left(NotFoundError as DefaultError)
            else Either.right(it.get().value)
        }
    }

    fun updateWithData(data: (Option<ValueAndTime<T>>) -> T):
            Single<ValueAndTime<T>> =
            updateData { Option.Some(ValueAndTime(data(it), computationScheduler.now(TimeUnit.MILLISECONDS))) }
                    .map(TimedValueExtractor())

    private class TimedValueToEither<T> : Function<Option<ValueAndTime<T>>, Either<out DefaultError, ValueAndTime<T>>> {
        override fun apply(it: Option<ValueAndTime<T>>): Either<DefaultError, ValueAndTime<T>> {
            return if (it.isEmpty()) Either.left(NotFoundError as DefaultError)
            else Either.right(it.get())
        }
    }

    private class TimedUpdateToEither<T> : Function<Option<ValueAndTime<T>>, Either<out DefaultError, ValueAndTime<T>>> {
        override fun apply(it: Option<ValueAndTime<T>>): Either<DefaultError, ValueAndTime<T>> {
            return if (it.isEmpty()) Either.left(NotFoundError as DefaultError)
            else Either.right(it.get())
        }
    }

    private class TimedValueExtractor<T> : Function<Option<ValueAndTime<T>>, ValueAndTime<T>> {
        override fun apply(it: Option<ValueAndTime<T>>): ValueAndTime<T> {
            // No emptiness check here, so an empty result fails the Single; the update built in
            // updateWithData itself always returns Some.
            return it.get()
        }
    }
}
