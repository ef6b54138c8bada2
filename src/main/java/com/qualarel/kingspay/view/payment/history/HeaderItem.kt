package com.qualarel.kingspay.view.payment.history

import com.qualarel.kingspay.view.Identifiable
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

object HeaderItem : BaseAdapterItem, Identifiable<Long> {
    /**
     * The id is this singleton's hash code, so every use shares one id.
     */
    override val item: Long
        get() = hashCode().toLong()

    override fun a(item: BaseAdapterItem) = item is HeaderItem

    override fun b(item: BaseAdapterItem) = this == item
}
