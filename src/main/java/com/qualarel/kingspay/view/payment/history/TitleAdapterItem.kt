package com.qualarel.kingspay.view.payment.history

import com.qualarel.kingspay.view.Identifiable
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

internal data class TitleAdapterItem(val title: String) : Identifiable<Long> {
    // Same entry when the titles match
    override fun matches(item: BaseAdapterItem) = item is TitleAdapterItem &&
            title == item.title

    // Same content when the items are equal
    override fun same(item: BaseAdapterItem): Boolean = equals(item)

    /**
     * The hash depends only on title, so two items with equal titles share one id.
     */
    override fun getItem(): Long = this.hashCode().toLong()
}
