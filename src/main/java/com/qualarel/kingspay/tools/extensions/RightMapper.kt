package com.qualarel.kingspay.tools.extensions

import io.reactivex.functions.Function
import p.c.c.a_2

/**
 * Passes each item to a_2.b, keeping the item type T.
 */
internal class RightMapper<T, R> : Function<T, a_2<T>> {
    override fun apply(t: T): a_2<T> = a_2.b(t)
}
