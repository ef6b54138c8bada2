/*
 * Adapts a Kotlin function to an RxJava Consumer by forwarding each value.
 */
package com.qualarel.kingspay.view.payment.myqr

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(private val handler: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        handler(value)
    }
}
