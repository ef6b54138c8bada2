package com.qualarel.kingspay.view.payment.searchinstitution

import com.qualarel.kingspay.view.Identifiable
import list.adapter.base.BaseAdapterItem

object SingletonItem : Identifiable<Long> {
    /**
     * There is a single instance, so its hashCode gives a stable id and the type check suffices
     * for isSameItem.
     */
    override fun getItem() = hashCode().toLong()

    override fun isSameItem(item: BaseAdapterItem): Boolean = item is SingletonItem

    override fun isContentSame(item: BaseAdapterItem) = equals(item)
}
