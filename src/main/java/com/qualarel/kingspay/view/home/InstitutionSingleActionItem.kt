/*
 * An adapter row for one institution action; two rows match when their types are equal, while same
 * compares every field, the observer included, and a click sends Unit to that observer.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.view.Identifiable
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.Observer

data class InstitutionSingleActionItem(val type: HomeAdapterItems.InstitutionSingleActionType,
                                              private val itemClick: Observer<Unit>)
    : BaseAdapterItem, Identifiable<Long> {

    /**
     * The id is the data class hash, so it changes when the type or the observer changes.
     */
    override fun getItem(): Long
            = hashCode().toLong()

    override fun matches(item: BaseAdapterItem): Boolean = item is InstitutionSingleActionItem
            && type == item.type

    override fun same(item: BaseAdapterItem) = equals(item)

    fun fireClick() = itemClick.onNext(Unit)

}
