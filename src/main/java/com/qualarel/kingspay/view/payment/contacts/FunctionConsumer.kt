package com.qualarel.kingspay.view.payment.contacts

import io.reactivex.functions.Consumer

/**
 * Helper for bridging java io.reactivex.functions.Consumer interface
 * with kotlin function
 */
internal class FunctionConsumer(private val function: (t: Any?) -> Any?) : Consumer<Any?> {
    /**
     * The function's return value is discarded, since a Consumer only accepts.
     */
    override fun accept(o: Any?) {
        function(o)
    }
}
