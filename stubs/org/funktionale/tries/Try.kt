// Stand-in for funktionale's Try (org.funktionale.tries), which is not served here: Success/Failure, the Try { } builder and the members the app calls.
package org.funktionale.tries

import org.funktionale.either.Either

sealed class Try<out T> {

    companion object {
        @JvmStatic
        operator fun <T> invoke(body: () -> T): Try<T> = try {
            Success(body())
        } catch (e: Throwable) {
            Failure(e)
        }
    }

    abstract fun isSuccess(): Boolean

    fun isFailure(): Boolean = !isSuccess()

    abstract fun get(): T

    inline fun getOrElse(default: () -> @UnsafeVariance T): T = if (isSuccess()) get() else default()

    inline fun orElse(alternative: () -> Try<@UnsafeVariance T>): Try<T> = if (isSuccess()) this else alternative()

    inline fun <X> fold(ifSuccess: (T) -> X, ifFailure: (Throwable) -> X): X = when (this) {
        is Success -> ifSuccess(value)
        is Failure -> ifFailure(throwable)
    }

    fun toEither(): Either<Throwable, T> = when (this) {
        is Success -> Either.Right(value)
        is Failure -> Either.Left(throwable)
    }

    data class Success<out T>(val value: T) : Try<T>() {
        override fun isSuccess(): Boolean = true

        override fun get(): T = value
    }

    data class Failure<out T>(val throwable: Throwable) : Try<T>() {
        override fun isSuccess(): Boolean = false

        override fun get(): T = throw throwable
    }
}
