/*
 * Maps any String to Unit, dropping the value it receives.
 */
package com.qualarel.kingspay.view.home

import io.reactivex.functions.Function

object IgnoreStringConsumer : Function<String, Unit> {
    override fun apply(recipientCode: String) {
    } //no op
}
