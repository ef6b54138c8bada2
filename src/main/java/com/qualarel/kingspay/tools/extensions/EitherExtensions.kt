/*
 * Extension functions that let Either, Option and Try values travel through RxJava Observable,
 * Flowable and Single chains without unwrapping them by hand. In most Either helpers a Left acts
 * as the short-circuit case: it is re-emitted unchanged, and only a Right reaches the supplied
 * function. The left-side helpers reverse this, so Rights pass through and Lefts are transformed.
 * Flat-map variants run inner streams concurrently up to maxConcurrency, and results may
 * interleave. Switch-map variants dispose the previous inner stream whenever a new upstream item
 * arrives, so a Left arriving later cancels any Right work still pending. The To-Single variants
 * keep only the first result through firstOrError.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import org.funktionale.either.Either
import org.funktionale.either.flatMap
import org.funktionale.option.Option
import org.funktionale.option.getOrElse
import org.funktionale.tries.Try

/**
 * Each Left is replaced by whatever the function's stream emits, while a Right is re-wrapped so
 * its left type becomes TL. With the default Int.MAX_VALUE, inner streams are not limited, so
 * their outputs may arrive out of upstream order.
 */
fun <L : Any, R : Any, TL : Any> Observable<Either<L, R>>.flatMapLeftWithEither(maxConcurrency: Int = Int.MAX_VALUE, function: (L) -> Observable<Either<TL, R>>): Observable<Either<TL, R>> {
    return flatMap({ node: Either<L, R> ->
        node.fold<Observable<Either<TL, R>>>(
                function,
                { Observable.just(Either.right(it)) })
    }, maxConcurrency)
}

/**
 * The left projection's map rewrites only Left values; a Right keeps its value and just takes on
 * the new left type.
 */
fun <L : Any, R : Any, TL : Any> Observable<Either<L, R>>.mapLeft(function: (L) -> TL): Observable<Either<TL, R>> {
    return map { e: Either<L, R> ->
        e.left().map(function)
    }
}

/**
 * Every Right is turned into the fixed fallback, so downstream cannot tell a real Left equal to
 * `or` from a Right.
 */
fun <L: Any, R: Any> Observable<Either<L, R>>.mapToLeftOr(or: L): Observable<L> = mapToLeftOption()
        .mapOr(or)

fun <L: Any, R: Any> Observable<Either<L, R>>.mapToLeftOption(): Observable<Option<L>> {
    return map { it.left().toOption() }
}

fun <L: Any, R: Any> Observable<Either<L, R>>.mapToRightOr(or: R): Observable<R> = mapToRightOption()
        .mapOr(or)

fun <L: Any, R: Any> Observable<Either<L, R>>.mapToRightOption(): Observable<Option<R>> {
    return map { it.right().toOption() }
}

/**
 * Drops every Right and unwraps every Left. concatMap keeps upstream order, and the inner streams
 * are just or empty, so nothing queues.
 */
fun <L : Any, R : Any> Observable<Either<L, R>>.onlyLeft(): Observable<L> =
        concatMap { it.fold({ Observable.just(it) }, { Observable.empty<L>() }) }

fun <L : Any, R : Any> Observable<Either<L, R>>.onlyRight(): Observable<R> =
        concatMap { it.fold({ Observable.empty<R>() }, { Observable.just(it) }) }

/**
 * An empty Option becomes Left(left), for example None with left "missing" gives Left("missing"),
 * and Some(5) becomes Right(5).
 */
fun <L : Any, R : Any> Observable<Option<R>>.toEitherRight(left: L): Observable<Either<L, R>> =
        map<Either<L, R>> { if (it.isEmpty()) Either.left(left) else Either.right(it.get()) }

fun <L : Any, R : Any, TR : Any> Observable<Either<L, R>>.mapRight(function: (R) -> TR): Observable<Either<L, TR>> {
    return map { e: Either<L, R> -> e.right().map(function) }
}

fun <L : Any, R : Any, TR : Any> Observable<Either<L, R>>.mapRightWithEither(function: (R) -> Either<L, TR>): Observable<Either<L, TR>> {
    return map<Either<L, TR>>(
            { e ->
                e.right().flatMap(function)
            })
}

/**
 * Only Right values call the function. Each item the returned stream emits becomes a separate
 * Right, so one upstream Right can produce zero or many results, while a Left always produces
 * exactly one Left.
 */
fun <L : Any, R : Any, TR : Any> Observable<Either<L, R>>.flatMapRight(maxConcurrency: Int = Int.MAX_VALUE, function: (R) -> Observable<TR>): Observable<Either<L, TR>> {
    return flatMap({ it ->
        it.fold<Observable<Either<L, TR>>>(
                { Observable.just(Either.left<L, TR>(it)) },
                { r: R ->
                    function(r)
                            .map { Either.right<L, TR>(it) }
                })
    }, maxConcurrency)
}

/**
 * Same as flatMapRight, but a new upstream item disposes the previous inner stream, so only
 * results from the latest Right are kept.
 */
fun <L : Any, R : Any, TR : Any> Observable<Either<L, R>>.switchMapRight(
        function: (R) -> Observable<TR>): Observable<Either<L, TR>> =
        switchMap { it ->
            it.fold<Observable<Either<L, TR>>>(
                    { Observable.just(Either.left<L, TR>(it)) },
                    { r: R ->
                        function(r)
                                .map { Either.right<L, TR>(it) }
                    })
        }

/**
 * Only Lefts are switched to a new stream, and any newer upstream item, Left or Right, cancels the
 * stream started for the previous Left.
 */
fun <L : Any, R : Any, TL : Any> Observable<Either<L, R>>.switchMapLeftWithEither(function: (L) -> Observable<Either<TL, R>>): Observable<Either<TL, R>> {
    return switchMap<Either<TL, R>>(
            { e ->
                e.fold<Observable<Either<TL, R>>>(
                        function,
                        { r -> Observable.just(Either.right(r)) })
            })
}

fun <L : Any, R : Any, TR : Any> Observable<Either<L, R>>.switchMapRightWithEither(function: (R) -> Observable<Either<L, TR>>): Observable<Either<L, TR>> {
    return switchMap<Either<L, TR>>(
            { e ->
                e.fold<Observable<Either<L, TR>>>(
                        { l -> Observable.just(Either.left(l)) },
                        function)
            })
}

fun <L : Any, R : Any, TR : Any> Observable<Either<L, R>>.flatMapRightWithEither(maxConcurrency: Int = Int.MAX_VALUE, function: (R) -> Observable<Either<L, TR>>): Observable<Either<L, TR>> {
    return flatMap({ node ->
        node.fold<Observable<Either<L, TR>>>(
                { Observable.just(Either.left(it)) },
                function)
    }, maxConcurrency)
}

/**
 * Each Right is mapped through a Single and wrapped back as a Right, while a Left becomes an
 * immediate Single. With delayErrors false, the first failing Single ends the whole stream; with
 * true, the error waits until the other Singles finish.
 */
fun <L : Any, R : Any, TR : Any> Observable<Either<L, R>>.flatMapSingleRight(delayErrors: Boolean = false, function: (R) -> Single<TR>): Observable<Either<L, TR>> {
    return flatMapSingle({ it ->
        it.fold<Single<Either<L, TR>>>(
                { it: L ->
                    Single.just(Either.left(it))
                },
                { r: R ->
                    function(r)
                            .map { Either.right<L, TR>(it) }
                })
    }, delayErrors)
}

fun <L : Any, R : Any, TR : Any> Observable<Either<L, R>>.flatMapSingleRightWithEither(delayErrors: Boolean = false, function: (R) -> Single<Either<L, TR>>): Observable<Either<L, TR>> {
    return flatMapSingle({ node ->
        node.fold<Single<Either<L, TR>>>(
                { l ->
                    Single.just(Either.left(l))
                },
                function)
    }, delayErrors)
}

/**
 * Only the first Either that comes out of flatMapSingle is emitted. If the upstream completes
 * without emitting, firstOrError fails with NoSuchElementException. Singles started for later
 * upstream items may still be running when the first result wins.
 */
fun <L : Any, R : Any, TR : Any> Observable<Either<L, R>>.flatMapToSingleRightWithEither(
        function: (R) -> Single<Either<L, TR>>): Single<Either<L, TR>> =
        flatMapSingle { node ->
            node.fold<Single<Either<L, TR>>>(
                    { l ->
                        Single.just(Either.left(l))
                    },
                    function)
        }.firstOrError()

/**
 * A new upstream item disposes the Single still pending for the previous item, so a slow Right
 * result is dropped if another Either arrives before it finishes.
 */
fun <L : Any, R : Any, TR : Any> Observable<Either<L, R>>.switchMapSingleRight(
        function: (R) -> Single<TR>): Observable<Either<L, TR>> =
        switchMapSingle { it ->
            it.fold<Single<Either<L, TR>>>(
                    { it: L ->
                        Single.just(Either.left(it))
                    },
                    { r: R ->
                        function(r)
                                .map { Either.right<L, TR>(it) }
                    })
        }

fun <L : Any, R : Any, TR : Any> Observable<Either<L, R>>.switchMapSingleRightWithEither(
        function: (R) -> Single<Either<L, TR>>): Observable<Either<L, TR>> =
        switchMapSingle { node ->
            node.fold<Single<Either<L, TR>>>(
                    { l ->
                        Single.just(Either.left(l))
                    },
                    function)
        }

/**
 * Combines switching with firstOrError. The result is the first Single that completes without
 * being switched away, and an empty upstream gives an error.
 */
fun <L : Any, R : Any, TR : Any> Observable<Either<L, R>>.switchMapToSingleRight(
        function: (R) -> Single<TR>): Single<Either<L, TR>> =
        switchMapSingle { it ->
            it.fold<Single<Either<L, TR>>>(
                    { l ->
                        Single.just(Either.left(l))
                    },
                    { r ->
                        function(r).map { Either.right<L, TR>(it) }
                    })
        }.firstOrError()

/**
 * Like switchMapToSingleRight, except the function already returns an Either, so a Right can also
 * turn into a Left.
 */
fun <L : Any, R : Any, TR : Any> Observable<Either<L, R>>.switchMapToSingleRightWithEither(
        function: (R) -> Single<Either<L, TR>>): Single<Either<L, TR>> =
        switchMapSingle { node ->
            node.fold<Single<Either<L, TR>>>(
                    { l ->
                        Single.just(Either.left(l))
                    },
                    { r ->
                        function(r)
                    })
        }.firstOrError()

/**
 * Flowable counterpart of the Observable mapLeft; backpressure is left to the map operator.
 */
fun <L : Any, R : Any, TL : Any> Flowable<Either<L, R>>.mapLeft(function: (L) -> TL): Flowable<Either<TL, R>> {
    return map(
            { e: Either<L, R> ->
                e.left().map(function)
            })
}

fun <L : Any, R : Any, TR : Any> Flowable<Either<L, R>>.mapRight(function: (R) -> TR): Flowable<Either<L, TR>> {
    return map(
            { e: Either<L, R> ->
                e.right().map(function)
            })
}

/**
 * Uses the default concurrency of Flowable.flatMapSingle, and no delayErrors option is offered
 * here.
 */
fun <L : Any, R : Any, TR : Any> Flowable<Either<L, R>>.flatMapSingleRightWithEither(function: (R) -> Single<Either<L, TR>>): Flowable<Either<L, TR>> =
        flatMapSingle { node ->
            node.fold<Single<Either<L, TR>>>(
                    { Single.just(Either.left(it)) },
                    function)
        }

/**
 * Flowable version of switchMapRight: the inner Flowable for an older Right is cancelled when any
 * newer item arrives.
 */
fun <L : Any, R : Any, TR : Any> Flowable<Either<L, R>>.switchMapRight(
        function: (R) -> Flowable<TR>): Flowable<Either<L, TR>> =
        switchMap { it ->
            it.fold<Flowable<Either<L, TR>>>(
                    { Flowable.just(Either.left<L, TR>(it)) },
                    { r: R ->
                        function(r)
                                .map { Either.right<L, TR>(it) }
                    })
        }

/**
 * Both null and the empty string give None. Whitespace is not trimmed, so " " gives Some(" ").
 */
fun String?.stringToOption(): Option<String> {
    return when {
        this == null || this.isEmpty() -> Option.None
        else -> Option.Some(this)
    }
}

/**
 * The fallback value is computed once by the caller and reused for every None.
 */
fun <T : Any> Observable<Option<T>>.mapOr(value: T) =
        map { it.getOrElse { value } }

/**
 * The default lambda is called again for each None, so it can return a new value every time.
 */
fun <T : Any> Observable<Option<T>>.getOrElse(default: () -> T) =
        map { it.getOrElse(default) }

/**
 * Unwraps Some values and drops Nones while keeping upstream order, the Option counterpart of
 * onlyRight.
 */
fun <T : Any> Observable<Option<T>>.onlyDefined() =
        concatMap { option ->
            option.fold({ Observable.empty<T>() }, { Observable.just(it) })
        }

/**
 * Map definet value to something else or not define ( option based )
 */
fun <T : Any, R : Any> Observable<Option<T>>.mapDefined(function: (T) -> R): Observable<Option<R>> {
    return map { option ->
        option.map(function)
    }
}

/**
 * A None is re-emitted as None without calling the function. For a Some, every value of the inner
 * stream is wrapped in Some, and a newer upstream item disposes the inner stream.
 */
fun <T : Any, R : Any> Observable<Option<T>>.switchMapDefined(function: (T) -> Observable<R>) =
        switchMap { option ->
            option.fold<Observable<Option<R>>>(
                    { Observable.just(Option.None) },
                    { function(it).map { Option.Some(it) } })
        }

/**
 * Here the function may itself return None, so a defined input can still become undefined; None
 * inputs stay None without a call.
 */
fun <T: Any, R: Any> Observable<Option<T>>.mapDefinedWithOption(
        function: (T) -> Option<R>): Observable<Option<R>> {
    return map { option ->
        option.flatMap(function)
    }
}

fun <T : Any> Single<Option<T>>.mapOr(value: T): Single<T> =
        map { it.getOrElse { value } }

fun <L : Any, R : Any, TL : Any> Single<Either<L, R>>.mapLeft(function: (L) -> TL): Single<Either<TL, R>> =
    map { either ->
        either.left().map(function)
    }

fun <L : Any, R : Any, TR : Any> Single<Either<L, R>>.mapRight(function: (R) -> TR): Single<Either<L, TR>> =
        map { either ->
            either.right().map(function)
        }

/**
 * A Left finishes at once, and a Right waits for the function's Single. An error from that Single
 * is not wrapped into a Left; it fails the resulting Single.
 */
fun <L : Any, R : Any, TR : Any> Single<Either<L, R>>.flatMapRight(function: (R) -> Single<TR>): Single<Either<L, TR>> =
        flatMap {
            it.fold<Single<Either<L, TR>>>(
                    {
                        Single.just(Either.left(it))
                    },
                    { r -> function(r).map { Either.right<L, TR>(it) } })
        }

fun <L : Any, R : Any, TR : Any> Single<Either<L, R>>.flatMapRightWithEither(function: (R) -> Single<Either<L, TR>>): Single<Either<L, TR>> =
    flatMap { either ->
        either.fold<Single<Either<L, TR>>>(
                { Single.just(Either.left(it)) },
                function)
    }

/**
 * A Try Failure becomes a Left holding its Throwable and a Success becomes a Right, so the error
 * type is always Throwable.
 */
fun <T : Any> Single<Try<T>>.toEither(): Single<Either<Throwable, T>> {
    return map { it.toEither() }
}

/**
 * An upstream error is turned into a Failure value by onErrorReturn, so the returned Single
 * reports failure as a value rather than through onError. The cast widens Success to Try so both
 * branches share one type.
 */
fun <T : Any> Single<T>.toTry(): Single<Try<T>> {
    return map { Try.Success(it) as Try<T> }
            .onErrorReturn { Try.Failure(it) }
}

/**
 * Collapses the Either into a plain value: a Left goes through the function to produce an R, and a
 * Right is returned unchanged.
 */
fun <L : Any, R : Any> Single<Either<L, R>>.toRightOr(function: (L) -> R): Single<R> {
    return map(
                    { it -> it.fold({ l -> function(l) }, { it }) })
}

fun <L : Any, R : Any, TR : Any> Single<Either<L, R>>.mapRightWithEither(function: (R) -> Either<L, TR>): Single<Either<L, TR>> {
    return map<Either<L, TR>>(
            { e ->
                e.right().flatMap(function)
            })
}

fun <L : Any, R : Any, TL : Any> Single<Either<L, R>>.flatMapLeftWithEither(function: (L) -> Single<Either<TL, R>>): Single<Either<TL, R>> {
    return flatMap<Either<TL, R>>(
            { e ->
                e.fold<Single<Either<TL, R>>>(
                        function,
                        { Single.just(Either.right(it)) })
            })
}

fun <L : Any, R : Any> Single<Either<L, R>>.mapToRightOption(): Single<Option<R>> {
    return map { it.right().toOption() }
}

/**
 * Same fallback rule as the Observable mapToRightOr: every Left becomes `or`.
 */
fun <L : Any, R : Any> Single<Either<L, R>>.mapToRightOr(or: R): Single<R> = mapToRightOption()
        .mapOr(or)

/**
 * Keeps any Left but throws away the Right payload, for callers that only need to know whether it
 * succeeded.
 */
fun <L : Any, R: Any> Single<Either<L, R>>.mapRightToUnit(): Single<Either<L, Unit>> {
    return mapRight { Unit }
}

/**
 * Side effect only: the call runs just for a Left, and the Either is passed on unchanged whichever
 * side it is. A Right emits with no call.
 */
fun <L : Any, R : Any> Single<Either<L, R>>.doOnSuccessLeft(call: (L) -> Unit): Single<Either<L, R>> =
        this.doOnSuccess {
            if (it is Either.Left) {
                call(it.l)
            }
        }

fun <L : Any, R : Any> Single<Either<L, R>>.doOnSuccessRight(call: (R) -> Unit): Single<Either<L, R>> =
        this.doOnSuccess {
            if (it is Either.Right) {
                call(it.r)
            }
        }

/**
 * Plain-value version without a stream. The Left is rebuilt instead of returned as-is because its
 * type parameter changes from R to TR.
 */
fun <L : Any, R : Any, TR : Any> Either<L, R>.mapRight(function: (R) -> TR): Either<L, TR> =
        when (this) {
            is Either.Left -> Either.left(this.l)
            is Either.Right -> Either.right(function(this.r))
        }

/**
 * The function may return a Left, so a Right can become a failure here, while an existing Left is
 * only re-typed.
 */
fun <L : Any, R : Any, TR : Any> Either<L, R>.mapRightWithEither(function: (R) -> Either<L, TR>): Either<L, TR> =
        when (this) {
            is Either.Left -> Either.left(this.l)
            is Either.Right -> function(this.r)
        }
