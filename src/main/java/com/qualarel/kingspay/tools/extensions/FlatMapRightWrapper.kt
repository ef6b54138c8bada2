/*
 * An RxJava Function that wraps each mapped value as a Right Either, with no stream around it.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.functions.Function
import org.funktionale.either.Either

internal object FlatMapRightWrapper : Function<Any, Either<Any, Any>> {
    override fun apply(p0: Any): Either<Any, Any> {
        return Either.right(p0)
    }

}
