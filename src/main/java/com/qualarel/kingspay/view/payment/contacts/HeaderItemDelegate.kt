/*
 * Supplies the header row of the contact list. `matches` accepts only
 * `ContactListItem.HeaderItem`, and `createViewHolder` inflates the header layout into a holder
 * that declares no binding of its own.
 */
package com.qualarel.kingspay.view.payment.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.kingschat.kingspay.R
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager

class HeaderItemDelegate : ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): HeaderViewHolder {
        val view = inflater.inflate(R.layout.contact_header_item, parent, false)
        return HeaderViewHolder(view)
    }

    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean {
        return baseAdapterItem is ContactListItem.HeaderItem
    }

    /**
     * `HeaderViewHolder` declares no `onBind`, so any header content comes from the inflated
     * layout alone.
     */
    inner class HeaderViewHolder(view: View) : BaseItemViewHolder<ContactListItem.HeaderItem>(view)
}
