package com.qualarel.kingspay.view.payment.addcard

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an Rx consumer
internal class InvokeConsumerJ(private val function: Function1<Any?, Unit>) : Consumer<Any> {

    /**
     * Passes the value unchanged, null included, and discards the Unit result.
     */
    override fun accept(p0: Any?) {
        this.function.invoke(p0)
    }
}
