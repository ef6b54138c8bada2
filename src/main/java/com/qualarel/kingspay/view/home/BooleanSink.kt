/*
 * Maps each Boolean to Unit, keeping only the fact that an event happened.
 */
package com.qualarel.kingspay.view.home

import io.reactivex.functions.Function

object BooleanSink : Function<Boolean, Unit> {
    override fun apply(booleanRecipient: Boolean) {
        // consume events
    }
}
