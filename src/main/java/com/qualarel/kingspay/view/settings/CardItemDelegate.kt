/*
 * Shows one saved card in the settings list and forwards taps on its delete icon. matches routes
 * SettingsItem.CardItem entries here. onBind writes the brand with the last four digits, an expiry
 * line whose wording depends on CardHelper.isExpired, a warning icon only for expired cards, and
 * the card's icon. The subscription from createDisposable calls item.requestDelete, which emits
 * the card's id and payment service to the item's observer.
 */
package com.qualarel.kingspay.view.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.helpers.CardHelper
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.getDrawableCompat
import com.qualarel.kingspay.tools.extensions.setIsVisible
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.kingschat.kingspay.R
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CardItemDelegate : ViewHolderManager {

    override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem is SettingsItem.CardItem

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater) = CardViewHolder(inflater.inflate(R.layout.item_settings_card, parent, false))

    inner class CardViewHolder(private val view: View) : BaseItemViewHolder<SettingsItem.CardItem>(view) {

        // The subscription captures the item passed in, so a tap calls requestDelete on that item;
        // clicks go through debouncedClicks first, which keeps rapid repeat taps from each
        // reaching it.
        override fun createDisposable(item: SettingsItem.CardItem): Disposable = CompositeDisposable(view.findViewById<ImageView>(IdResources.item_settings_currency_card_delete)
                .debouncedClicks()
                .subscribe { item.requestDelete() })

        override fun onBind(item: SettingsItem.CardItem) {
            // Computed once and used for both the description wording and the warning icon, so the
            // two never disagree about expiry.
            val cardExpired = CardHelper.isExpired(item.expirationMonth, item.expirationYear)
            view.findViewById<TextView>(IdResources.item_settings_card_name).text = view.context.getString(R.string.settings_card_item_title,
                    item.brandName,
                    item.last4digits)
            view.findViewById<TextView>(IdResources.item_settings_card_description).text = view.context.getString(
                    if (cardExpired) R.string.settings_card_item_expired else R.string.settings_card_item_expires,
                    CardHelper.formatExpiration(item.expirationMonth, item.expirationYear))
            view.findViewById<ImageView>(IdResources.item_settings_card_description_warning).setIsVisible(cardExpired)
            // iconResource is a drawable resource id carried by the item, resolved against this
            // view's context.
            view.findViewById<ImageView>(IdResources.item_settings_card_icon).setImageDrawable(view.context.getDrawableCompat(item.iconResource))
        }
    }
}
