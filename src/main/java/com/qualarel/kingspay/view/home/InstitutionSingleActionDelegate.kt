/*
 * Draws one institution quick-action tile and reports taps on it. The item's type supplies the
 * tile's background, icon and label, so one layout serves every action. onBind copies those three
 * resources into the views, and createDisposable connects debounced clicks on the whole tile to
 * the item's fireClick.
 */
package com.qualarel.kingspay.view.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.kingschat.kingspay.R
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class InstitutionSingleActionDelegate : ViewHolderManager {
    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): InstitutionSingleActionViewHolder {
        val view = inflater.inflate(R.layout.item_home_institution_single_action, parent, false)
        return InstitutionSingleActionViewHolder(view)
    }

    override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem is InstitutionSingleActionItem

    inner class InstitutionSingleActionViewHolder(view: View) : BaseItemViewHolder<InstitutionSingleActionItem>(view) {

        /**
         * The views are looked up again on every bind rather than cached. Because each call sets
         * all three resources, a reused tile never keeps the look of another action.
         */
        override fun onBind(item: InstitutionSingleActionItem) {
            itemView.findViewById<LinearLayout>(IdResources.home_activity_item_institution_single_action_bg).setBackgroundResource(item.type.bg)
            itemView.findViewById<ImageView>(IdResources.home_activity_item_institution_single_action_icon).setImageResource(item.type.iconDrawable)
            itemView.findViewById<TextView>(IdResources.home_activity_item_institution_single_action_text).setText(item.type.stringResId)
        }

        /**
         * The subscription holds a reference to the bound item, so disposing it is what stops taps
         * on a reused tile from reaching an old item.
         */
        override fun createDisposable(item: InstitutionSingleActionItem): Disposable =
                CompositeDisposable(itemView.debouncedClicks().subscribe(InstitutionSingleActionClickConsumer(item)))

        private inner class InstitutionSingleActionClickConsumer(private val item: InstitutionSingleActionItem) : Consumer<Unit> {

            override fun accept(unit: Unit) {
                item.fireClick()
            }

        }

    }

}
