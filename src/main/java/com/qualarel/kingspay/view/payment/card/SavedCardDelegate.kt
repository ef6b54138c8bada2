/*
 * Shows a saved payment card as a selectable row in a universal-adapter list and keeps its
 * checkbox in step with a shared selected-card stream. The manager takes only CardItem entries and
 * inflates item_select_card for them. CardHolder fills the static text and icons in onBind. Its
 * createDisposable sends clicks to item.emitCheckedId() and copies checkedCardIdObservable onto
 * the checkbox. Disposing the returned CompositeDisposable ends both subscriptions at once.
 */
package com.qualarel.kingspay.view.payment.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.helpers.CardHelper
import com.qualarel.kingspay.model.PaymentService
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.getDrawableCompat
import com.qualarel.kingspay.tools.extensions.setIsVisible
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.kingschat.kingspay.R
import com.jacekmarchwicki.universaladapter.ViewHolderManager
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * uiScheduler is where checkbox updates are delivered, so they run on the thread that may touch
 * views.
 */
class SavedCardDelegate(private val uiScheduler: Scheduler) : ViewHolderManager {
    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): CardHolder {
        val view = inflater.inflate(R.layout.item_select_card, parent, false)
        return CardHolder(view)
    }

    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean = baseAdapterItem is PaymentListItem.CardItem

    inner class CardHolder(private val view: View) : BaseItemViewHolder<PaymentListItem.CardItem>(view) {
        /**
         * A click does not tick the box directly. It reports the item through emitCheckedId, and
         * the box follows each id that checkedCardIdObservable emits, checked only when that id
         * equals item.id. For example, with rows for ids 5 and 7, an emitted 7 checks row 7 and
         * leaves row 5 unchecked.
         */
        override fun createDisposable(item: PaymentListItem.CardItem): Disposable = CompositeDisposable(
                view.debouncedClicks().subscribe { item.emitCheckedId() },
                item.checkedCardIdObservable
                        .map { it == item.id }
                        .observeOn(uiScheduler)
                        .subscribe { view.findViewById<CheckBox>(IdResources.item_select_card_checkbox).isChecked = it })

        override fun onBind(item: PaymentListItem.CardItem) {
            // Expiry is worked out once and drives both the description wording and the warning
            // icon, so the two always agree.
            val isExpired = CardHelper.isExpired(item.expirationMonth, item.expirationYear)
            view.findViewById<TextView>(IdResources.item_select_card_name)
                    .text = view.context.getString(R.string.settings_card_item_title,
                    item.brandName,
                    item.last4digits)
            view.findViewById<TextView>(IdResources.item_select_card_description)
                    .text = view.context.getString(
                    if (isExpired) R.string.settings_card_item_expired else R.string.settings_card_item_expires,
                    CardHelper.formatExpiration(item.expirationMonth, item.expirationYear))
            view.findViewById<ImageView>(IdResources.item_select_card_icon)
                    .setImageDrawable(view.context.getDrawableCompat(item.iconResource))
            view.findViewById<ImageView>(IdResources.item_select_card_description_warning)
                    .setIsVisible(isExpired)

            // At most one region icon shows: the international icon for STRIPE, the Nigerian icon
            // for INTERSWITCH, and neither for any other service.
            view.findViewById<ImageView>(IdResources.item_select_card_international_icon)
                    .setIsVisible(item.paymentService == PaymentService.STRIPE)
            view.findViewById<ImageView>(IdResources.item_select_card_nigerian_icon)
                    .setIsVisible(item.paymentService == PaymentService.INTERSWITCH)
        }
    }
}
