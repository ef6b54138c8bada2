package com.qualarel.kingspay.view.payment.history

import com.qualarel.kingspay.view.Identifiable
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.Observer

internal data class SeeAllAdapterItem(val itemClick: Observer<Unit>) : Identifiable<Long> {
    // Same entry when the other item is a "see all" item too
    override fun matches(item: BaseAdapterItem) = item is SeeAllAdapterItem

    // Same content when the items are equal
    override fun same(item: BaseAdapterItem): Boolean = equals(item)

    /**
     * itemClick is the only field, so this id follows its hash, and a different itemClick gives a
     * different id.
     */
    override fun getItem(): Long = this.hashCode().toLong()

    fun emitClick() {
        itemClick.onNext(Unit)
    }
}
