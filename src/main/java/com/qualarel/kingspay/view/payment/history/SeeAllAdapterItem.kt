package com.qualarel.kingspay.view.payment.history

import com.qualarel.kingspay.view.Identifiable
import i.e.b.a_2
import io.reactivex.w

internal data class SeeAllAdapterItem(val itemClick: w<Unit>) : Identifiable<Long> {
    // Same entry when the other item is a "see all" item too
    override fun a(item: a_2) = item is SeeAllAdapterItem

    // Same content when the items are equal
    override fun b(item: a_2): Boolean = equals(item)

    /**
     * itemClick is the only field, so this id follows its hash, and a different itemClick gives a
     * different id.
     */
    override fun getItem(): Long = this.hashCode().toLong()

    fun emitClick() {
        itemClick.onNext(Unit)
    }
}
