/*
 * Supplies the loading row of the payment history list. The ProgressAdapterItem object is shown
 * with the item_payment_history_progress layout, and the holder overrides no binding.
 */
package com.qualarel.kingspay.view.payment.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.kingschat.kingspay.R
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager

internal class ProgressAdapterDelegate : ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater) =
            ProgressViewHolder(inflater.inflate(R.layout.item_payment_history_progress, parent, false))

    /**
     * ProgressAdapterItem is an object, so this type check matches only that single instance.
     */
    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean =
            baseAdapterItem is ProgressAdapterItem

    inner class ProgressViewHolder(view: View) : BaseItemViewHolder<ProgressAdapterItem>(view)
}
