// Stand-in for funktionale's Either (org.funktionale.either), which is not served here: Left/Right, projections and the helpers the app calls.
package org.funktionale.either

import org.funktionale.option.Option

sealed class Either<out L, out R> {

    companion object {
        @JvmStatic
        fun <L, R> left(left: L): Left<L, R> = Left(left)

        @JvmStatic
        fun <L, R> right(right: R): Right<L, R> = Right(right)
    }

    fun left(): LeftProjection<L, R> = LeftProjection(this)

    fun right(): RightProjection<L, R> = RightProjection(this)

    abstract fun isLeft(): Boolean

    abstract fun isRight(): Boolean

    inline fun <X> fold(fl: (L) -> X, fr: (R) -> X): X = when (this) {
        is Left -> fl(l)
        is Right -> fr(r)
    }

    fun swap(): Either<R, L> = when (this) {
        is Left -> Right(l)
        is Right -> Left(r)
    }

    data class Left<out L, out R>(val l: L) : Either<L, R>() {
        override fun isLeft(): Boolean = true

        override fun isRight(): Boolean = false
    }

    data class Right<out L, out R>(val r: R) : Either<L, R>() {
        override fun isLeft(): Boolean = false

        override fun isRight(): Boolean = true
    }
}

class LeftProjection<out L, out R>(val e: Either<L, R>) {

    fun get(): L = when (e) {
        is Either.Left -> e.l
        is Either.Right -> throw NoSuchElementException("Either.left.value on Right")
    }

    inline fun <X> map(f: (L) -> X): Either<X, R> = when (e) {
        is Either.Left -> Either.Left(f(e.l))
        is Either.Right -> Either.Right(e.r)
    }

    fun toOption(): Option<L> = when (e) {
        is Either.Left -> Option.Some(e.l)
        is Either.Right -> Option.None
    }
}

class RightProjection<out L, out R>(val e: Either<L, R>) {

    fun get(): R = when (e) {
        is Either.Left -> throw NoSuchElementException("Either.right.value on Left")
        is Either.Right -> e.r
    }

    inline fun <X> map(f: (R) -> X): Either<L, X> = when (e) {
        is Either.Left -> Either.Left(e.l)
        is Either.Right -> Either.Right(f(e.r))
    }

    fun toOption(): Option<R> = when (e) {
        is Either.Left -> Option.None
        is Either.Right -> Option.Some(e.r)
    }
}

inline fun <L, R, X> RightProjection<L, R>.flatMap(f: (R) -> Either<L, X>): Either<L, X> = when (e) {
    is Either.Left -> Either.Left(e.l)
    is Either.Right -> f(e.r)
}

inline fun <L, R, X> LeftProjection<L, R>.flatMap(f: (L) -> Either<X, R>): Either<X, R> = when (e) {
    is Either.Left -> f(e.l)
    is Either.Right -> Either.Right(e.r)
}

/**
 * The first Left in the list, else a Right holding every Right value in list order.
 */
fun <L, R> List<Either<L, R>>.eitherSequential(): Either<L, List<R>> {
    val values = ArrayList<R>(size)
    for (either in this) {
        when (either) {
            is Either.Left -> return Either.Left(either.l)
            is Either.Right -> values.add(either.r)
        }
    }
    return Either.Right(values)
}
