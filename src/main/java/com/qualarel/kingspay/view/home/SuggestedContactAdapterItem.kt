/*
 * Adapter item for one suggested contact. A tap sends the contact's userId, not its name, to the
 * click observer.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.view.Identifiable
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.Observer

data class SuggestedContactAdapterItem(
        val name: String,
        private val userName: String?,
        private val userId: String,
        val avatarUrl: String?,
        private val contactClick: Observer<String>
) : Identifiable<Long> {

    override fun getItem(): Long {
        return hashCode().toLong()
    }

    /**
     * Identity rests on userId alone, while same compares every field, so a renamed contact is
     * treated as the same row with changed content.
     */
    override fun matches(item: BaseAdapterItem): Boolean =
            item is SuggestedContactAdapterItem && userId == item.userId

    fun fireContactClick() = contactClick.onNext(userId)

    fun getUserName() = this.userName ?: ""

    override fun same(item: BaseAdapterItem): Boolean = equals(item)

}
