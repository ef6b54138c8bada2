package com.qualarel.kingspay.tools.extensions

import io.reactivex.functions.Function
import org.funktionale.tries.Try

/**
 * Passes each item to Try.Success, keeping the item type T.
 */
internal class RightMapper<T, R> : Function<T, Try<T>> {
    override fun apply(t: T): Try<T> = Try.Success(t)
}
