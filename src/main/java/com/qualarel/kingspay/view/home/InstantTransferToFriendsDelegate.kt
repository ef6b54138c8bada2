/*
 * Renders the home-screen instant-transfer entry as a list row and sends its taps back to the
 * bound item. The adapter library calls matches to pick this manager for an item, createViewHolder
 * inflates the row, and the holder's createDisposable subscribes to debounced clicks on the whole
 * row, passing each one to the item's fireClick.
 */
package com.qualarel.kingspay.view.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.kingschat.kingspay.R
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class InstantTransferToFriendsDelegate : ViewHolderManager {
    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): InstantTransferToFriendsViewHolder {
        // Inflating with attachToRoot false lets the parent supply layout params while leaving the
        // attaching to the list itself.
        val view = inflater.inflate(R.layout.item_home_instant_transfer_to_friends, parent, false)
        return InstantTransferToFriendsViewHolder(view)
    }

    override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem is InstantTransferToFriendsItem

    inner class InstantTransferToFriendsViewHolder(view: View) : BaseItemViewHolder<InstantTransferToFriendsItem>(view) {

        override fun createDisposable(item: InstantTransferToFriendsItem): Disposable =
                CompositeDisposable(itemView.debouncedClicks().subscribe(InstantTransferClickConsumer(item)))

        private inner class InstantTransferClickConsumer(private val item: InstantTransferToFriendsItem) : Consumer<Unit> {

            override fun accept(unit: Unit) {
                item.fireClick()
            }

        }

    }

}
