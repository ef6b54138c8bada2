/*
 * Singleton adapter item that matches any HeaderItem; its id is its own hash code, so it stays
 * fixed.
 */
package com.qualarel.kingspay.view.payment.history

import com.qualarel.kingspay.view.Identifiable
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

object HeaderItem : BaseAdapterItem, Identifiable<Long> {
    override fun getItem(): Long = hashCode().toLong()

    override fun matches(item: BaseAdapterItem) = item is HeaderItem

    override fun same(item: BaseAdapterItem) = this == item
}
