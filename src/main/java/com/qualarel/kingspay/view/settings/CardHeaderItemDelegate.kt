/*
 * Binds the header row shown above a group of cards in the settings list. The adapter routes
 * SettingsItem.CardsHeaderItem entries here through matches. createViewHolder inflates the header
 * layout, and onBind picks the title and placeholder texts by the item's paymentService before
 * setting the placeholder's visibility from showPlaceholder.
 */
package com.qualarel.kingspay.view.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.model.PaymentService
import com.qualarel.kingspay.tools.extensions.setIsVisible
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.kingschat.kingspay.R
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager

class CardHeaderItemDelegate : ViewHolderManager {

    override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem is SettingsItem.CardsHeaderItem

    /**
     * Passing false keeps inflate from attaching the row to parent; the adapter adds it to the
     * list itself.
     */
    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater) = CardHeaderViewHolder(inflater.inflate(R.layout.item_settings_card_header, parent, false))

    inner class CardHeaderViewHolder(private val view: View) : BaseItemViewHolder<SettingsItem.CardsHeaderItem>(view) {

        override fun onBind(item: SettingsItem.CardsHeaderItem) {
            // INTERSWITCH gets the Nigerian header and placeholder strings; every other
            // PaymentService value falls to else and gets the international strings.
            when (item.paymentService) {
                PaymentService.INTERSWITCH -> {
                    view.findViewById<TextView>(IdResources.item_settings_card_header_text).text = view.context.getString(R.string.settings_nigerian_cards_header)
                    view.findViewById<TextView>(IdResources.item_settings_card_placeholder_text).text = view.context.getString(R.string.settings_nigerian_cards_placeholder)
                }
                else -> {
                    view.findViewById<TextView>(IdResources.item_settings_card_header_text).text = view.context.getString(R.string.settings_international_cards_header)
                    view.findViewById<TextView>(IdResources.item_settings_card_placeholder_text).text = view.context.getString(R.string.settings_international_cards_placeholder)
                }
            }

            // This runs after both branches have filled in the text, so the placeholder always has
            // its text even while showPlaceholder hides it.
            view.findViewById<TextView>(IdResources.item_settings_card_placeholder_text).setIsVisible(item.showPlaceholder)
        }
    }
}
