/*
 * RxJava Function that wraps any value, null included, as Either.right with left type Nothing.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.functions.Function
import org.funktionale.either.Either

internal object SwitchMapToSingleRightMapper : Function<Any?, Either<Nothing, Any?>> {
    override fun apply(t: Any?): Either<Nothing, Any?> {
        return Either.right(t)
    }

}
