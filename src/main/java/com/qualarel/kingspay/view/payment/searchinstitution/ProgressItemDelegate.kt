/*
 * Shows a progress row in a universal-adapter list: any item that is a SingletonItem matches this
 * manager, which inflates the institution-search progress layout into a holder with no binding
 * logic of its own.
 */
package com.qualarel.kingspay.view.payment.searchinstitution

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.kingschat.kingspay.R
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager

class ProgressItemDelegate : ViewHolderManager {
    override fun matches(item: BaseAdapterItem): Boolean =
            item is SingletonItem

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ProgressViewHolder {
        // attachToRoot is false, so the new row is not added to the parent here; the holder gets
        // the unattached view.
        val itemView = inflater.inflate(R.layout.item_search_institution_progress, parent, false)
        return ProgressViewHolder(itemView)
    }

    inner class ProgressViewHolder(itemView: View) : BaseItemViewHolder<SingletonItem>(itemView)
}
