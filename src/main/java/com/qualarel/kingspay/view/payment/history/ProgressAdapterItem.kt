package com.qualarel.kingspay.view.payment.history

import com.qualarel.kingspay.view.Identifiable
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

internal object ProgressAdapterItem : Identifiable<Long> {
    // Same entry when the other item is the progress item too
    override fun matches(item: BaseAdapterItem) = item is ProgressAdapterItem

    // Same content when the items are equal
    override fun same(item: BaseAdapterItem): Boolean = equals(item)

    /**
     * Only one instance exists, so this id is the same every time.
     */
    override fun getItem(): Long = this.hashCode().toLong()
}
