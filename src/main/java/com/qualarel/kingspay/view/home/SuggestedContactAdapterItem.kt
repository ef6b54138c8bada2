package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.view.Identifiable
import i.e.b.a
import io.reactivex.w

data class SuggestedContactAdapterItem(
        val name: String,
        private val userName: String?,
        private val userId: String,
        val avatarUrl: String?,
        private val contactClick: w<String>
) : Identifiable<Long> {

    override fun getItem(): Long {
        return hashCode().toLong()
    }

    /**
     * Identity is the userId, so a changed name, avatar or username counts as a content change.
     */
    override fun isSameItem(item: a): Boolean =
            item is SuggestedContactAdapterItem && userId == item.userId

    /**
     * Emits the userId, not the display name.
     */
    fun fireContactClick() = contactClick.onNext(userId)

    fun getUserName() = this.userName ?: ""

    override fun isContentSame(item: a): Boolean = equals(item)

}
