/*
 * Adapts a Kotlin function to an RxJava Consumer and drops whatever the function returns.
 */
package com.qualarel.kingspay.view.home

import io.reactivex.functions.Consumer

class LambdaConsumer(private val function: (Any) -> Any) : Consumer<Any> {
    override fun accept(t: Any) {
        function(t)
    }

}
