/*
 * Maps a string to whether its length is between 4 and 12 inclusive.
 */
package com.qualarel.kingspay.view.payment.pin

import io.reactivex.functions.Function

object LengthInRangeMapper : Function<String, Boolean> {
    override fun apply(t: String): Boolean {
        return t.length in 4..12
    }
}
