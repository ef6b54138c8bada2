/*
 * Adapter item that holds the whole suggested-contacts list together with its click observers.
 * Only the see-all observer is private and fired here, while contactClick is left public.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.model.UserResponse
import com.qualarel.kingspay.view.Identifiable
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.Observer

data class SuggestedContactsAdapterItem(
        val contacts: List<UserResponse>,
        val contactClick: Observer<String>,
        private val seeAllClick: Observer<Unit>
) : Identifiable<Long> {

    override fun getItem(): Long {
        return hashCode().toLong()
    }

    override fun matches(item: BaseAdapterItem): Boolean = item is SuggestedContactsAdapterItem

    fun fireSeeAllClick() = seeAllClick.onNext(Unit)

    override fun same(item: BaseAdapterItem): Boolean = equals(item)

}
