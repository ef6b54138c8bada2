/*
 * An RxJava Function that wraps each value in Option.Some, so its result is never None.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.functions.Function
import org.funktionale.option.Option

internal object OptionSomeWrapper : Function<Any, Option.Some<Any>> {

    override fun apply(t: Any): Option.Some<Any> {
        return Option.Some(t)
    }
}
