package com.qualarel.kingspay.view.payment.history

import com.qualarel.kingspay.view.Identifiable
import i.e.b.a_2

internal data class TitleAdapterItem(val title: String) : Identifiable<Long> {
    // Same entry when the titles match
    override fun a(item: a_2) = item is TitleAdapterItem &&
            title == item.title

    // Same content when the items are equal
    override fun b(item: a_2): Boolean = equals(item)

    /**
     * The hash depends only on title, so two items with equal titles share one id.
     */
    override fun getItem(): Long = this.hashCode().toLong()
}
