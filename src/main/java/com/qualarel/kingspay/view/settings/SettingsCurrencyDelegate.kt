/*
 * Draws one selectable currency row per CurrencyItem. onBind fills the flag and full name from
 * item.currency. createDisposable ties row clicks to changeCurrency and feeds the currencySelected
 * stream into the check mark. The two subscriptions are returned together, so one dispose call
 * ends both.
 */
package com.qualarel.kingspay.view.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.getDrawableCompat
import com.qualarel.kingspay.tools.extensions.visibility
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.qualarel.kingspay.view.settings.SettingsItem.CurrencyItem
import com.kingschat.kingspay.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SettingsCurrencyDelegate : com.jacekmarchwicki.universaladapter.ViewHolderManager {
    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): CurrencyViewHolder {
        val view = inflater.inflate(R.layout.item_settings_currency, parent, false)
        return CurrencyViewHolder(view)
    }

    override fun matches(baseAdapterItem: com.jacekmarchwicki.universaladapter.BaseAdapterItem): Boolean {
        return baseAdapterItem is CurrencyItem
    }

    inner class CurrencyViewHolder(view: View) : BaseItemViewHolder<CurrencyItem>(view) {
        override fun createDisposable(item: CurrencyItem): Disposable {
            // A click anywhere on the row calls changeCurrency. The row keeps no selected state of
            // its own, so the mark changes only when currencySelected emits.
            val currencyClicks = itemView.debouncedClicks()
                    .subscribe { item.changeCurrency() }
            val markIcon = itemView.findViewById<ImageView>(R.id.item_settings_currency_mark_icon)
            // The mark icon is driven solely by currencySelected through the visibility()
            // consumer, so its shown state always reflects the stream's latest value.
            val showMarkIcon = item.currencySelected
                    .subscribe(markIcon.visibility())

            return CompositeDisposable(
                    currencyClicks,
                    showMarkIcon
            )
        }

        /**
         * Flag and name come from static resource ids on item.currency and do not change while the
         * row stays bound.
         */
        override fun onBind(item: CurrencyItem) {
            val flagIcon = itemView.findViewById<ImageView>(R.id.item_settings_currency_flag_icon)
            flagIcon.setImageDrawable(itemView.context.getDrawableCompat(item.currency.flagDrawableId))
            val text = itemView.findViewById<TextView>(R.id.item_settings_currency_text)
            text.text = itemView.context.getString(item.currency.fullNameResId)
        }
    }

}
