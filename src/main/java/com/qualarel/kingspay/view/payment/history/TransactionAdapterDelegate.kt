/*
 * Renders payment transactions in the history list by binding each PaymentAdapterItem into the
 * transaction layout, with refunds shown differently from ordinary payments. The injected Picasso
 * is used only to load avatars for non-refund rows through ImageLoader. The text every row shares
 * (topic, transaction id with date, and the formatted amount) is set after the branch, so both
 * kinds of row get it.
 */
package com.qualarel.kingspay.view.payment.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.helpers.ImageLoader
import com.qualarel.kingspay.util.Formatters
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.google.android.material.card.MaterialCardView
import com.kingschat.kingspay.R
import com.squareup.picasso.Picasso
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager
import androidx.core.content.ContextCompat
import org.funktionale.option.Option
import org.funktionale.option.toOption

internal class TransactionAdapterDelegate(
        private val picasso: Picasso
) : ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater) =
            TransactionViewHolder(inflater.inflate(R.layout.item_payment_history_transaction, parent, false))

    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean =
            baseAdapterItem is PaymentAdapterItem


    inner class TransactionViewHolder(private val view: View) : BaseItemViewHolder<PaymentAdapterItem>(view) {
        override fun onBind(item: PaymentAdapterItem) {
            view.findViewById<MaterialCardView>(IdResources.search_institution_item_card_view).isClickable = false

            // The emptiness check guards get(). An empty option and any type other than "refund"
            // both fall through to the avatar branch.
            val typeOption = item.typeOption
            // Refunds show the refund icon and label instead of the avatar and name
            if (!typeOption.isEmpty() && typeOption.get() == "refund") {
                view.findViewById<ImageView>(IdResources.payment_history_activity_item_avatar).setImageResource(R.drawable.ic_refund)
                view.findViewById<TextView>(IdResources.payment_history_activity_item_amount).setTextColor(ContextCompat.getColor(view.context, R.color.green_success))
                view.findViewById<TextView>(IdResources.payment_history_activity_item_institution_name).text = view.context.getString(R.string.refund)
            } else {
                // Both branches set the amount colour and the name text, so a recycled holder does
                // not carry refund styling into an ordinary row. A null or empty avatarURL becomes
                // Option.empty(), and the last argument is true when the row is not the user's.
                ImageLoader.loadImage(picasso,
                        view.findViewById<ImageView>(IdResources.payment_history_activity_item_avatar),
                        R.dimen.history_avatar_size,
                        if (item.avatarURL?.isNotEmpty() == true) item.avatarURL.toOption() else Option.empty(),
                        !item.isUser)

                view.findViewById<TextView>(IdResources.payment_history_activity_item_institution_name).text = item.name
                view.findViewById<TextView>(IdResources.payment_history_activity_item_amount).setTextColor(ContextCompat.getColor(view.context, R.color.text_color_primary))
            }

            view.findViewById<TextView>(IdResources.payment_history_activity_item_topic).text = item.topic
            // The transaction id and the date fill the transaction_id_and_date resource as its two
            // format arguments, in that order.
            view.findViewById<TextView>(IdResources.payment_history_activity_item_id_and_date).text =
                    view.context.resources.getString(R.string.transaction_id_and_date, item.transactionId, item.dateOfPayment)
            // The amount is divided by 100 before formatting. For example, a stored 12345.0 is
            // passed to formatDecimal as 123.45 and shown after the currency symbol.
            view.findViewById<TextView>(IdResources.payment_history_activity_item_amount).text =
                    view.context.resources.getString(R.string.currency_and_amount, item.currency.symbol, Formatters.formatDecimal(item.amount / 100))

        }
    }
}
