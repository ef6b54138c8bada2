/*
 * An RxJava Function that wraps each value as Either.Right; its Nothing left type shows no Left is
 * ever produced.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.functions.Function
import org.funktionale.either.Either

internal object FlatMapSingleRightWrapper : Function<Any, Either.Right<Nothing, Any>> {

    override fun apply(right: Any): Either.Right<Nothing, Any> {
        return Either.right(right)
    }
}
