/*
 * Creates and binds the bank rows. The factory claims SimpleBankAdapterItem items, and each view
 * holder shows the bank name, toggles a mark from the current-bank stream and forwards clicks to
 * the item's select().
 */
package com.qualarel.kingspay.view.addinstitution.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.setIsVisible
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.kingschat.kingspay.R
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.item_simple_bank.view.*

class SimpleBankItemFactory : ViewHolderManager {

    override fun matches(other: BaseAdapterItem): Boolean =
        other is SimpleBankAdapterItem

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): SimpleBankViewHolder {
        val itemView = inflater.inflate(R.layout.item_simple_bank, parent, false)
        return SimpleBankViewHolder(itemView)
    }

    inner class SimpleBankViewHolder(private val view: View) : BaseItemViewHolder<SimpleBankAdapterItem>(view) {

        override fun onBind(item: SimpleBankAdapterItem) {
            view.item_simple_bank_name.text = item.bank.name
        }

        override fun createDisposable(item: SimpleBankAdapterItem): Disposable {
            return CompositeDisposable(
                item.bankSelectedObservable
                    .map { it.code == item.bank.code }
                    .subscribe {
                        view.item_simple_bank_mark_icon.setIsVisible(it)
                    },
                view.debouncedClicks().subscribe {
                    item.select()
                }
            )
        }
    }
}
