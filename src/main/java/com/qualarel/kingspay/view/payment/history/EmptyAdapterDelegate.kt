package com.qualarel.kingspay.view.payment.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.kingschat.kingspay.R
import i.e.b.a_2
import i.e.b.c

internal class EmptyAdapterDelegate : c {

    override fun a(parent: ViewGroup, inflater: LayoutInflater) =
            EmptyViewHolder(inflater.inflate(R.layout.item_payment_history_empty, parent, false))

    /**
     * Matches HeaderItem rather than an empty-specific type. The holder binds nothing, so the
     * inflated layout shows unchanged.
     */
    override fun a(baseAdapterItem: a_2): Boolean =
            baseAdapterItem is HeaderItem

    inner class EmptyViewHolder(view: View) : BaseItemViewHolder<HeaderItem>(view)
}
