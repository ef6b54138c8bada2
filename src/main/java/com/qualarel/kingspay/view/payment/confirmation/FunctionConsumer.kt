/*
 * Adapts a Kotlin function to an RxJava Consumer, handing each value straight to it.
 */
package com.qualarel.kingspay.view.payment.confirmation

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any?) -> Unit) : Consumer<Any?> {

    override fun accept(t: Any?) = function.invoke(t)
}
