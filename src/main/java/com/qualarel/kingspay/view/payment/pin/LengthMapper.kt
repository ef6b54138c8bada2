/*
 * Maps a string to its character count for use in an Rx map.
 */
package com.qualarel.kingspay.view.payment.pin

import io.reactivex.functions.Function

object LengthMapper : Function<String, Int> {
    override fun apply(t: String): Int {
        return t.length
    }
}
