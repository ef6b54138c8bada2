package com.qualarel.kingspay.tools.extensions

import io.reactivex.functions.Function
import p.c.c.a_2

/**
 * Passes the Throwable to a_2.a_3, typed by T.
 */
internal class LeftMapper<T, R> : Function<Throwable, a_2<T>> {
    override fun apply(it: Throwable): a_2<T> = a_2.a_3(it)
}
