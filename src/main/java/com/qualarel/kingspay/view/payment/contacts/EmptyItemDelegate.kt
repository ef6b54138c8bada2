/*
 * Supplies the row shown for `ContactListItem.EmptyItem`. `matches` accepts only that type and
 * `createViewHolder` inflates the empty-state layout. `onBind` copies the item's `text` into the
 * layout's text view.
 */
package com.qualarel.kingspay.view.payment.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.kingschat.kingspay.R
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager

class EmptyItemDelegate : ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): EmptyViewHolder {
        // `attachToRoot` is false, so `parent` only supplies layout params.
        val view = inflater.inflate(R.layout.contact_empty_item, parent, false)
        return EmptyViewHolder(view)
    }

    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean {
        return baseAdapterItem is ContactListItem.EmptyItem
    }

    /**
     * The holder keeps `view` so it can look up the text view again on every bind.
     */
    inner class EmptyViewHolder(private val view: View) : BaseItemViewHolder<ContactListItem.EmptyItem>(view) {
        override fun onBind(item: ContactListItem.EmptyItem) {
            view.findViewById<TextView>(IdResources.contacts_empty_item_text).apply {
                text = item.text
            }
        }

    }
}
