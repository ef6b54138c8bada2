package com.qualarel.kingspay.view.payment.qrcodereader

/**
 * Consumer that wraps callback as interface
 */
internal class LambdaConsumer<T>(private val callback: (T) -> Unit) : io.reactivex.functions.Consumer<T> {
	/**
	 * Exceptions thrown by callback propagate unchanged to the caller.
	 */
	override fun accept(t: T) {
		callback(t)
	}
}
