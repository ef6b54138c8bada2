package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.model.UserResponse
import com.qualarel.kingspay.view.Identifiable
import i.e.b.a
import io.reactivex.w

data class SuggestedContactsAdapterItem(
        val contacts: List<UserResponse>,
        val contactClick: w<String>,
        private val seeAllClick: w<Unit>
) : Identifiable<Long> {

    override fun getItem(): Long {
        return hashCode().toLong()
    }

    /**
     * Any two instances match by type. A changed contacts list only shows up through
     * isContentSame.
     */
    override fun isSameItem(item: a): Boolean = item is SuggestedContactsAdapterItem

    fun fireSeeAllClick() = seeAllClick.onNext(Unit)

    override fun isContentSame(item: a): Boolean = equals(item)

}
