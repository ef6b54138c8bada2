/*
 * Shows the see-all row and turns taps on its button into events. The holder subscribes to
 * debounced clicks of the button and forwards each one to the item's emitClick, which pushes Unit
 * into the item's itemClick observer. The subscription is returned from createDisposable, so
 * BaseItemViewHolder decides when it ends.
 */
package com.qualarel.kingspay.view.payment.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.google.android.material.button.MaterialButton
import com.kingschat.kingspay.R
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

internal class SeeAllAdapterDelegate : ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater) =
            SeeAllViewHolder(inflater.inflate(R.layout.item_payment_history_see_all, parent, false))

    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean =
            baseAdapterItem is SeeAllAdapterItem

    inner class SeeAllViewHolder(private val view: View) : BaseItemViewHolder<SeeAllAdapterItem>(view) {
        /**
         * The subscription captures the item passed in here, so taps reach that item's observer
         * until the returned disposable is disposed.
         */
        override fun createDisposable(item: SeeAllAdapterItem): Disposable = CompositeDisposable(
                view.findViewById<MaterialButton>(IdResources.payment_history_activity_item_see_all_button)
                        .debouncedClicks()
                        .subscribe {
                            // Debouncing is applied before this point, so a burst of quick taps
                            // leads to fewer emissions than taps.
                            item.emitClick()
                        }
        )
    }
}
