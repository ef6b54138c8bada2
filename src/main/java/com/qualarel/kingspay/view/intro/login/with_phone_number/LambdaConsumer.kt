/*
 * Wraps a Kotlin function over a nullable value as an RxJava Consumer and passes it each accepted
 * value.
 */
package com.qualarel.kingspay.view.intro.login.with_phone_number

import io.reactivex.functions.Consumer

internal class LambdaConsumer(private val action: (value: Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        action(t)
    }

}
