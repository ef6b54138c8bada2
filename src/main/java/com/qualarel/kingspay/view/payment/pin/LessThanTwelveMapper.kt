/*
 * Maps an integer to true only when it is below 12, so 4 gives true.
 */
package com.qualarel.kingspay.view.payment.pin

import io.reactivex.functions.Function

object LessThanTwelveMapper : Function<Int, Boolean> {
    override fun apply(t: Int): Boolean {
        return t < 12
    }
}
