/*
 * Wraps a Kotlin function as an RxJava Consumer, ignoring its return value.
 */
package com.qualarel.kingspay.view.payment.bvnverification

import io.reactivex.functions.Consumer

private class InvokeConsumer(private val function: (Any) -> Any) : Consumer<Any> {
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
