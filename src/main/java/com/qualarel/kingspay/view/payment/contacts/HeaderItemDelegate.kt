package com.qualarel.kingspay.view.payment.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.kingschat.kingspay.R

class HeaderItemDelegate : i.e.b.c {

    override fun a(parent: ViewGroup, inflater: LayoutInflater): HeaderViewHolder {
        val view = inflater.inflate(R.layout.contact_header_item, parent, false)
        return HeaderViewHolder(view)
    }

    override fun a(baseAdapterItem: i.e.b.a_2): Boolean {
        return baseAdapterItem is ContactListItem.HeaderItem
    }

    /**
     * There is no onBind override here, because HeaderItem carries no data to show.
     */
    inner class HeaderViewHolder(view: View) : BaseItemViewHolder<ContactListItem.HeaderItem>(view)
}
