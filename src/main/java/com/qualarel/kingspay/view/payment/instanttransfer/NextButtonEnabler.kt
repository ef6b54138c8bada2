/*
 * Applies each emitted Boolean to a menu item's enabled state, letting a stream toggle that
 * button.
 */
package com.qualarel.kingspay.view.payment.instanttransfer

import android.view.MenuItem
import io.reactivex.functions.Consumer

class NextButtonEnabler(private val item: MenuItem) : Consumer<Boolean> {
    override fun accept(enabled: Boolean) {
        item.isEnabled = enabled
    }
}
