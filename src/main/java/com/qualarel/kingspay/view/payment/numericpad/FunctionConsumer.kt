/*
 * Adapts a Kotlin function to an RxJava Consumer by passing each accepted value to it.
 */
package com.qualarel.kingspay.view.payment.numericpad

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Any) -> Unit) :
        Consumer<Any> {
    override fun accept(o: Any) {
        function.invoke(o)
    }
}
