package com.qualarel.kingspay.view.payment.history

import com.qualarel.kingspay.view.Identifiable
import i.e.b.a_2

internal object ProgressAdapterItem : Identifiable<Long> {
    // Same entry when the other item is the progress item too
    override fun a(item: a_2) = item is ProgressAdapterItem

    // Same content when the items are equal
    override fun b(item: a_2): Boolean = equals(item)

    /**
     * Only one instance exists, so this id is the same every time.
     */
    override fun getItem(): Long = this.hashCode().toLong()
}
