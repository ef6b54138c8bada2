/*
 * Combines two flags: true only when the first is true and the second false.
 */
package com.qualarel.kingspay.view.home

import io.reactivex.functions.BiFunction

class BooleanAndNotCombiner : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(t1: Boolean, t2: Boolean): Boolean {
        return t1 && !t2
    }
}
