/*
 * Displays section headings in the payment history list. Any TitleAdapterItem gets the
 * item_payment_history_title layout, and onBind copies its title string into the text view.
 */
package com.qualarel.kingspay.view.payment.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.kingschat.kingspay.R
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager

internal class TitleAdapterDelegate : ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater) =
            TitleViewHolder(inflater.inflate(R.layout.item_payment_history_title, parent, false))

    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean =
            baseAdapterItem is TitleAdapterItem

    inner class TitleViewHolder(private val view: View) : BaseItemViewHolder<TitleAdapterItem>(view) {
        /**
         * The text is set again on every bind, so a recycled holder always shows the title of the
         * item it was last bound to.
         */
        override fun onBind(item: TitleAdapterItem) {
            view.findViewById<TextView>(IdResources.payment_history_activity_item_title_text).text = item.title
        }
    }
}
