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
import p.c.b.a_2

class Store<T>(private val computationScheduler: Scheduler, private val keyValueStore: Store2<T>) {

    private val changes = BehaviorSubject.create<Unit>()

    /**
     * Subscribers share the last change signal while at least one of them is subscribed.
     */
    private val changesObservable = changes.replay(1).refCount()

    /**
     * startWith triggers an initial load, so a new subscriber gets the current value without
     * waiting for a write. switchMap drops an older load once a newer change arrives.
     */
    fun dataObservable(): Observable<Either<DefaultError, T>> = changesObservable.startWith(Unit).switchMap {
        Observable.fromCallable {
            // The identity update only reads. With KeyValueStoreDbKeyValue nothing is written,
            // because the value is unchanged.
            keyValueStore.load { it }
        }
    }.subscribeOn(computationScheduler)
            .map(ValueToEither<T>())
            .replay(1).refCount()


    /**
     * The timestamp comes from the scheduler's clock, so a test scheduler controls it.
     */
    fun putDataEither(data: T): Single<Either<DefaultError, ValueAndTime<T>>> =
            updateData { p.c.b.b.a(ValueAndTime(data, computationScheduler.now(TimeUnit.MILLISECONDS))) }
                    .map(TimedValueToEither())

    fun updateData(data: (a_2<ValueAndTime<T>>) -> a_2<ValueAndTime<T>>):
            Single<a_2<ValueAndTime<T>>> =
            Single.fromCallable {
                val result = keyValueStore.load(data)
                // Observers are signalled only after load has returned, so they reload the new
                // value. They are signalled even when load wrote nothing.
                changes.onNext(Unit)
                return@fromCallable result
            }.subscribeOn(computationScheduler)

    fun updateDataEither(data: (a_2<ValueAndTime<T>>) -> T):
            Single<Either<DefaultError, ValueAndTime<T>>> =
            updateData { a_2.c(ValueAndTime(data(it), computationScheduler.now(TimeUnit.MILLISECONDS))) }
                    .map(TimedUpdateToEither())

    private class ValueToEither<T> : Function<a_2<ValueAndTime<T>>, Either<out DefaultError, T>> {
        override fun apply(it: a_2<ValueAndTime<T>>): Either<DefaultError, T> {
            // When it.c() holds, subscribers get NotFoundError instead of data.
            return if (it.c()) Either.left(NotFoundError as DefaultError)
            else Either.right(it.a().data)
        }
    }

    /**
     * Unlike updateDataEither, the result is not wrapped in an Either. The new value and time are
     * passed through TimedValueExtractor.
     */
    fun updateWithData(data: (a_2<ValueAndTime<T>>) -> T):
            Single<ValueAndTime<T>> =
            updateData { a_2.c(ValueAndTime(data(it), computationScheduler.now(TimeUnit.MILLISECONDS))) }
                    .map(TimedValueExtractor())

    private class TimedValueToEither<T> : Function<a_2<ValueAndTime<T>>, Either<out DefaultError, ValueAndTime<T>>> {
        override fun apply(it: a_2<ValueAndTime<T>>): Either<DefaultError, ValueAndTime<T>> {
            return if (it.c()) Either.left(NotFoundError as DefaultError)
            else Either.right(it.a())
        }
    }

    private class TimedUpdateToEither<T> : Function<a_2<ValueAndTime<T>>, Either<out DefaultError, ValueAndTime<T>>> {
        override fun apply(it: a_2<ValueAndTime<T>>): Either<DefaultError, ValueAndTime<T>> {
            return if (it.c()) Either.left(NotFoundError as DefaultError)
            else Either.right(it.a())
        }
    }

    private class TimedValueExtractor<T> : Function<a_2<ValueAndTime<T>>, ValueAndTime<T>> {
        override fun apply(it: a_2<ValueAndTime<T>>): ValueAndTime<T> {
            return it.a()
        }
    }
}
