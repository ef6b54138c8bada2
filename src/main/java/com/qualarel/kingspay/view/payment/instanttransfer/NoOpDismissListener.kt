/*
 * A Dismissible whose dismiss does nothing, returned where the error display needs no teardown.
 */
package com.qualarel.kingspay.view.payment.instanttransfer

import com.obrenia.errorhandler.TypedDismissableHandler

object NoOpDismissListener : TypedDismissableHandler.Dismissible {

    override fun dismiss() {
        // explicitly empty, do nothing
    }
}
