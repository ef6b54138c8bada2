/*
 * Turns a tick index into remaining time: with start 4, tick 1 gives 3.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.functions.Function

class CountdownDecrementMapper(private val startingValue: Long): Function<Long, Long> {

    override fun apply(value: Long) = startingValue - value

}
