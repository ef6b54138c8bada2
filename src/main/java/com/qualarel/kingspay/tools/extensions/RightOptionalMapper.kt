/*
 * Gives the same result as RightOptionMapper: an Option of the right value, or None when the
 * Either is Left.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.functions.Function
import org.funktionale.either.Either
import org.funktionale.option.Option

internal object RightOptionalMapper : Function<Either<Any, Any>, Option<Any>> {
    override fun apply(t: Either<Any, Any>): Option<Any> {
        return t.right().toOption()
    }
}
