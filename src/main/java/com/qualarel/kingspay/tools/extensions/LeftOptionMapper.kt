/*
 * Turns an Either into an Option that holds its left value, or None when the Either is Right.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.functions.Function
import org.funktionale.either.Either
import org.funktionale.option.Option

internal object LeftOptionMapper : Function<Either<Any, Any>, Option<Any>> {
    override fun apply(either: Either<Any, Any>): Option<Any> = either.left().toOption()
}
