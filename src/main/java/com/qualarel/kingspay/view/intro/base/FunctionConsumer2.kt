/*
 * Adapts a Kotlin function into an RxJava Consumer that forwards each value.
 */
package com.qualarel.kingspay.view.intro.base

import io.reactivex.functions.Consumer

private class FunctionConsumer2<T>(private val action: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        action(t)
    }
}
