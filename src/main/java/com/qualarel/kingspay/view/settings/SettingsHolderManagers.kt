/*
 * Gives the universal adapter a ViewHolderManager for settings option rows: matches claims the
 * OptionItem entries, createViewHolder inflates item_settings_option, and OptionViewHolder fills
 * the row in two phases. onBind sets the fixed title, icon and icon background from the item's
 * optionType, while createDisposable wires the live parts, taps and the subtitle stream, and
 * returns them as one CompositeDisposable.
 */
package com.qualarel.kingspay.view.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.getDrawableCompat
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.qualarel.kingspay.view.settings.SettingsItem.OptionItem
import com.kingschat.kingspay.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

object SettingsHolderManagers {

    /**
     * Renders a plain OptionItem row: icon, label and an optional subtitle. A tap selects the
     * option.
     */
    class OptionHolderManager : com.jacekmarchwicki.universaladapter.ViewHolderManager {
        /**
         * attachToRoot is false because the adapter adds the row itself; parent only supplies the
         * layout params.
         */
        override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): OptionViewHolder {
            val view = inflater.inflate(R.layout.item_settings_option, parent, false)
            return OptionViewHolder(view)
        }

        override fun matches(baseAdapterItem: com.jacekmarchwicki.universaladapter.BaseAdapterItem): Boolean {
            return baseAdapterItem is OptionItem
        }

        inner class OptionViewHolder(view: View) : BaseItemViewHolder<OptionItem>(view) {

            override fun createDisposable(item: OptionItem): Disposable {
                val optionClicks = itemView.debouncedClicks()
                        .subscribe { item.selectOption() }
                // Each emission replaces the subtitle; orNull turns None into null, which the
                // TextView shows as empty text.
                val optionSubtitle = item.subtitleObservable
                        .subscribe { subtitle ->
                            itemView.findViewById<TextView>(R.id.item_settings_option_subtitle).apply {
                                text = subtitle.orNull()
                                // An empty subtitle takes no space.
                                visibility = if (subtitle.orNull().isNullOrEmpty()) View.GONE else View.VISIBLE
                            }
                        }
                // Disposing the result stops both the tap handling and the subtitle updates at
                // once.
                return CompositeDisposable(
                        optionClicks,
                        optionSubtitle
                )
            }

            /**
             * Only the fixed parts are set here; nothing in onBind subscribes, so it leaves
             * nothing to release.
             */
            override fun onBind(item: OptionItem) {
                val context = itemView.context
                itemView.findViewById<TextView>(R.id.item_settings_option_title).text =
                        context.getString(item.optionType.stringResId)
                itemView.findViewById<ImageView>(R.id.item_settings_option_image).apply {
                    setImageDrawable(context.getDrawableCompat(item.optionType.iconDrawable))
                    // The icon and its background come from separate fields, iconDrawable and
                    // iconBg, of the same optionType.
                    background = context.getDrawableCompat(item.optionType.iconBg)
                }
            }
        }
    }
}
