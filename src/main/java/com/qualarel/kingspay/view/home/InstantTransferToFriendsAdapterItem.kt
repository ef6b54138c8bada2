package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.view.Identifiable
import i.e.b.a_2
import io.reactivex.Observer

data class InstantTransferToFriendsAdapterItem(private var itemClick: Observer<Unit>) : a_2, Identifiable<Long> {

    /**
     * The id comes from the data-class hashCode, so it changes if itemClick is reassigned.
     */
    override val item: Long
        get() = hashCode().toLong()

    /**
     * Any two items of this class count as the same item.
     */
    override fun a(item: a_2): Boolean = item is InstantTransferToFriendsAdapterItem

    override fun b(item: a_2) = equals(item)

    fun emitClick() = itemClick.onNext(Unit)

}
