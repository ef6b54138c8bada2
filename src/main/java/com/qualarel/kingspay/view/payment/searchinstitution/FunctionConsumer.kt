/*
 * Wraps a Kotlin function as an RxJava Consumer, calling it with each value the Consumer accepts.
 */
package com.qualarel.kingspay.view.payment.searchinstitution

import io.reactivex.functions.Consumer

private class FunctionConsumer<T: Any>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
