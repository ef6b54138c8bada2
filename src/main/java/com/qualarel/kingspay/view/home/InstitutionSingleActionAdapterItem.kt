package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.view.Identifiable
import i.e.b.a_2
import io.reactivex.Observer

data class InstitutionSingleActionAdapterItem(val type: HomeAdapterItems.InstitutionSingleActionType,
                                              private val itemClick: Observer<Unit>)
    : a_2, Identifiable<Long> {

    override val item: Long
        get() = hashCode().toLong()

    /**
     * Items of this class count as the same item only when their types match.
     */
    override fun a(item: a_2): Boolean = item is InstitutionSingleActionAdapterItem
            && type == item.type

    /**
     * Content equality also compares the click observer.
     */
    override fun b(item: a_2) = equals(item)

    fun emitClick() = itemClick.onNext(Unit)

}
