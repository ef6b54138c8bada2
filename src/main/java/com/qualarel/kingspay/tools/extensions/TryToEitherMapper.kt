/*
 * Converts a Try into an Either: a failure becomes a Left holding its Throwable, and a success
 * becomes a Right holding its value.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.functions.Function
import org.funktionale.either.Either
import org.funktionale.tries.Try

internal object TryToEitherMapper : Function<Try<Any>, Either<Throwable, Any>> {
    override fun apply(it: Try<Any>): Either<Throwable, Any> {
        return it.toEither()
    }
}
