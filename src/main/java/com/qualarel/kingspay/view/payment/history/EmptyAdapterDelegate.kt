/*
 * Renders every HeaderItem in the payment history list with the item_payment_history_empty layout.
 * The view holder adds no binding of its own beyond what BaseItemViewHolder does.
 */
package com.qualarel.kingspay.view.payment.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.kingschat.kingspay.R
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager

internal class EmptyAdapterDelegate : ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater) =
            EmptyViewHolder(inflater.inflate(R.layout.item_payment_history_empty, parent, false))

    /**
     * The delegate is chosen by item type alone, so every HeaderItem gets this layout whatever its
     * content.
     */
    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean =
            baseAdapterItem is HeaderItem

    inner class EmptyViewHolder(view: View) : BaseItemViewHolder<HeaderItem>(view)
}
