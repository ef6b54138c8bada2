/*
 * Keeps one optional ErrorCallback and passes each reported throwable to it; if none is set,
 * reports are dropped.
 */
package com.qualarel.kingspay.tools

object ErrorHandler {

    private var handler: ErrorCallback? = null

    fun setHandler(handler: ErrorCallback?) {
        this.handler = handler
    }

    fun report(throwable: Throwable) {
        handler?.onError(throwable)
    }

}
