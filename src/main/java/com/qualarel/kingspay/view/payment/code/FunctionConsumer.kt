/*
 * Adapts a Kotlin function to RxJava's Consumer by forwarding each accepted value.
 */
package com.qualarel.kingspay.view.payment.code

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Any) -> Unit) : Consumer<Any> {

    override fun accept(any: Any) {
        function(any)
    }

}
