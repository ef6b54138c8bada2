/*
 * Shows a single button row for LinkNewCardItem entries. onBind chooses the button label from the
 * item's payment service, and createDisposable routes clicks to the item's linkNewCard.
 */
package com.qualarel.kingspay.view.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.kingspay.model.PaymentService
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.qualarel.kingspay.view.settings.SettingsItem.LinkNewCardItem
import com.google.android.material.button.MaterialButton
import com.kingschat.kingspay.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class NewCardDelegate : com.jacekmarchwicki.universaladapter.ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): NewCardViewHolder {
        val view = inflater.inflate(R.layout.item_settings_new_card, parent, false)
        return NewCardViewHolder(view)
    }

    override fun matches(baseAdapterItem: com.jacekmarchwicki.universaladapter.BaseAdapterItem): Boolean {
        return baseAdapterItem is LinkNewCardItem
    }

    inner class NewCardViewHolder(view: View) : BaseItemViewHolder<LinkNewCardItem>(view) {
        override fun createDisposable(item: LinkNewCardItem): Disposable {
            // Clicks are taken from the whole row view, not just the button, and pass through
            // debouncedClicks before calling linkNewCard. The subscription is returned wrapped as
            // one Disposable.
            return CompositeDisposable(
                    itemView.debouncedClicks().subscribe { item.linkNewCard() }
            )
        }

        override fun onBind(item: LinkNewCardItem) {
            // Only INTERSWITCH gets the Nigerian cards label. Every other PaymentService value
            // falls through to the international cards label.
            val resId = if (item.paymentService == PaymentService.INTERSWITCH)
                R.string.settings_nigerian_cards_button
            else
                R.string.settings_international_cards_button

            itemView.findViewById<MaterialButton>(R.id.item_settings_new_card_button).apply {
                text = itemView.context.getString(resId)
            }
        }
    }
}
