/*
 * Renders an expandable settings card whose body holds a nested list of separators, new-card
 * buttons, card headers, cards and currency rows. The delegate claims ExpandableOptionItem entries
 * and inflates the holder. onBind sets the title and icon and attaches the nested RecyclerView to
 * the holder's adapter. createDisposable subscribes to root clicks, the item's list stream and its
 * subtitle stream. Clicking the root toggles the body, and an expansion listener rotates the arrow
 * to track the animation.
 */
package com.qualarel.kingspay.view.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.kingspay.tools.extensions.getDrawableCompat
import com.qualarel.kingspay.tools.rx.ManagersConsumer
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.qualarel.kingspay.view.settings.SettingsItem.ExpandableOptionItem
import com.google.android.material.card.MaterialCardView
import com.jakewharton.rxbinding3.view.clicks
import com.kingschat.kingspay.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import net.cachapa.expandablelayout.ExpandableLayout

class ExpandableOptionDelegate : com.jacekmarchwicki.universaladapter.ViewHolderManager {
    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ExpandableOptionViewHolder {
        val view = inflater.inflate(R.layout.item_settings_expandable_option, parent, false)
        return ExpandableOptionViewHolder(view)
    }

    override fun matches(baseAdapterItem: com.jacekmarchwicki.universaladapter.BaseAdapterItem): Boolean {
        return baseAdapterItem is ExpandableOptionItem
    }

    inner class ExpandableOptionViewHolder(view: View) : BaseItemViewHolder<ExpandableOptionItem>(view) {

        /**
         * Each holder owns one object that serves as both the nested RecyclerView's adapter and
         * the subscriber to itemsObservable, so every emitted list goes straight into the
         * displayed inner list. The delegates given here limit which item types that inner list
         * can render.
         */
        private val optionsAdapter = ManagersConsumer(listOf(
                SeparatorDelegate(),
                NewCardDelegate(),
                CardHeaderItemDelegate(),
                CardItemDelegate(),
                SettingsCurrencyDelegate()
        ))

        override fun createDisposable(item: ExpandableOptionItem): Disposable {

            // Every click on the root card flips the body between expanded and collapsed. The body
            // view is looked up again on each click.
            val layoutClicks = itemView.findViewById<MaterialCardView>(R.id.item_settings_expandable_option_root).clicks()
                    .subscribe {
                        itemView.findViewById<ExpandableLayout>(R.id.item_settings_expandable_option_body).toggle()
                    }
            val optionItemsSubscribe = item.itemsObservable
                    .subscribe(optionsAdapter)
            val optionSubtitleSubscribe = item.subtitleObservable
                    .subscribe(object : Consumer<String?> {
                        override fun accept(subtitle: String?) {
                            itemView.findViewById<TextView>(R.id.item_settings_expandable_option_subtitle).apply {
                                text = subtitle
                                // A null or empty subtitle removes the view from layout entirely.
                                // For example, "" becomes GONE and "Visa" becomes VISIBLE with
                                // that text.
                                visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                            }
                        }
                    })
            // Bundling the three subscriptions means disposing the single returned object stops
            // click handling, list updates and subtitle updates together.
            return CompositeDisposable(
                    layoutClicks,
                    optionItemsSubscribe,
                    optionSubtitleSubscribe
            )
        }

        override fun onBind(item: ExpandableOptionItem) {
            val context = itemView.context
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.item_settings_expandable_option_recycler_view)
            recyclerView.run {
                layoutManager = linearLayoutManager
                adapter = optionsAdapter
            }

            itemView.findViewById<TextView>(R.id.item_settings_expandable_option_title).apply {
                text = itemView.resources.getString(item.optionType.stringResId)
            }

            itemView.findViewById<ImageView>(R.id.item_settings_expandable_option_image).apply {
                setImageDrawable(context.getDrawableCompat(item.optionType.iconDrawable))
                background = context.getDrawableCompat(item.optionType.iconBg)
            }
            // Turns off nested scrolling for the inner list, so its scroll gestures are not
            // dispatched as nested scrolls to the enclosing scrolling parent.
            recyclerView.isNestedScrollingEnabled = false
            // The arrow angle is interpolated linearly from 90° when collapsed to -90° when
            // expanded. For example, a fraction of 0.5 gives 90 - 180 × 0.5 = 0°.
            itemView.findViewById<ExpandableLayout>(R.id.item_settings_expandable_option_body)
                    .setOnExpansionUpdateListener { expansionFraction, state ->
                        // state 0 is fully collapsed, 3 is fully expanded
                        val rotateAngle = when (state) {
                            0 -> 90f
                            3 -> -90f
                            else -> 90f - 180f * expansionFraction
                        }
                        itemView.findViewById<ImageView>(R.id.item_settings_expandable_option_arrow_icon).apply {
                            rotation = rotateAngle
                        }
                    }
        }
    }

}
