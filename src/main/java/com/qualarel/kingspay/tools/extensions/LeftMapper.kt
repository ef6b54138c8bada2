package com.qualarel.kingspay.tools.extensions

import io.reactivex.functions.Function
import org.funktionale.tries.Try

/**
 * Passes the Throwable to Try.Failure, typed by T.
 */
internal class LeftMapper<T, R> : Function<Throwable, Try<T>> {
    override fun apply(it: Throwable): Try<T> = Try.Failure(it)
}
