/*
 * Like BooleanSink, turns any Boolean into Unit and ignores its value.
 */
package com.qualarel.kingspay.view.home

import io.reactivex.functions.Function

object BooleanSinkAlt : Function<Boolean, Unit> {
    override fun apply(boolean: Boolean) {
        // consume events
    }
}
