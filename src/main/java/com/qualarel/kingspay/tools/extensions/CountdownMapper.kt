/*
 * Builds a per-second countdown from a start value: start 3 emits 3 at once, then 2, 1 and 0 one
 * second apart.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

object CountdownMapper : Function<Long, ObservableSource<Long>> {

    override fun apply(startingValue: Long) =
        if (startingValue < 0) {
            // A negative start emits a single 0 instead of counting.
            Observable.just(0L)
        } else {
            Observable
                .interval(1, TimeUnit.SECONDS)
                .take(startingValue)
                .map (CountdownDecrementMapper(startingValue - 1))
                .startWith(startingValue)
        }

}
