/*
 * Turns an Either into an Option that holds its right value, or None when the Either is Left.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.functions.Function
import org.funktionale.either.Either
import org.funktionale.option.Option

internal object RightOptionMapper : Function<Either<Any, Any>, Option<Any>> {
    override fun apply(either: Either<Any, Any>): Option<Any> = either.right().toOption()
}
