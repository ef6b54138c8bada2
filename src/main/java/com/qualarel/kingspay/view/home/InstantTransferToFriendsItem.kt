/*
 * An adapter row for the instant transfer to friends entry; every such row matches any other one,
 * and a click sends Unit to the observer it holds.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.view.Identifiable
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.Observer

data class InstantTransferToFriendsItem(private var itemClick: Observer<Unit>) : BaseAdapterItem, Identifiable<Long> {

    /**
     * The id is the data class hash, which includes itemClick, so a row built with another
     * observer gets a different id.
     */
    override fun getItem(): Long
            = hashCode().toLong()

    override fun matches(item: BaseAdapterItem): Boolean = item is InstantTransferToFriendsItem

    override fun same(item: BaseAdapterItem) = equals(item)

    fun fireClick() = itemClick.onNext(Unit)

}
