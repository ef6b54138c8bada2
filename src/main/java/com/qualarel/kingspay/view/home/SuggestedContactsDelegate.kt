/*
 * Hosts a horizontal list of suggested contacts inside one home-screen row, together with a
 * see-all button. The delegate's ManagersConsumer has two roles. onBind() sets it as the nested
 * RecyclerView's adapter, and createDisposable() uses it as the subscriber that receives the
 * mapped item list. ContactsMapper turns the row item's UserResponse list into
 * SuggestedContactAdapterItem objects, and each of them carries the row's contactClick, so a tap
 * on a nested contact reaches the same handler. Because one adapter instance is shared, every
 * bound row of this type shows the list that was pushed last.
 */
package com.qualarel.kingspay.view.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.model.UserResponse
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.rx.ManagersConsumer
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.google.android.material.button.MaterialButton
import com.kingschat.kingspay.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class SuggestedContactsDelegate(private val adapter: ManagersConsumer) : com.jacekmarchwicki.universaladapter.ViewHolderManager {

    inner class SuggestedContactsHolder(view: View) : BaseItemViewHolder<SuggestedContactsAdapterItem>(view) {
        override fun onBind(item: SuggestedContactsAdapterItem) {
            super.onBind(item)

            itemView.findViewById<RecyclerView>(IdResources.home_activity_item_suggested_contacts_recycler_view).let {
                // A new horizontal, non-reversed LinearLayoutManager is created on every bind.
                // Nested scrolling is turned off so the inner list's scrolls are not shared with
                // an enclosing scrolling parent.
                val llm = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                it.layoutManager = llm
                it.adapter = adapter
                it.isNestedScrollingEnabled = false
            }
        }

        override fun createDisposable(item: SuggestedContactsAdapterItem): Disposable {
            return CompositeDisposable(
                    Observable.just(item.contacts)
                            .map(ContactsMapper(item))
                            .subscribe(adapter),
                    itemView.findViewById<MaterialButton>(IdResources.home_activity_item_suggested_contacts_see_all_button)
                            .debouncedClicks()
                            .subscribe(SeeAllClick(item))
            )
        }
    }

    class ContactsMapper(private val item: SuggestedContactsAdapterItem)
        : Function<List<UserResponse>, List<SuggestedContactAdapterItem>> {

        /**
         * Builds one SuggestedContactAdapterItem per response, in the same order. For example,
         * three responses give a three-item list, and an empty list gives an empty result. Every
         * response must have a non-null userId, because !! throws NullPointerException on the
         * first one without it, and then no list is produced.
         */
        override fun apply(t: List<UserResponse>): List<SuggestedContactAdapterItem> {
            val result = ArrayList<SuggestedContactAdapterItem>(t.size)

            t.forEach {
                result.add(SuggestedContactAdapterItem(it.name, it.username, it.userId!!, it.avatarUrl, item.contactClick))
            }

            return result
        }

    }

    /**
     * Ignores the Unit value of each see-all tap and calls fireSeeAllClick() on the row item.
     */
    class SeeAllClick(private val item: SuggestedContactsAdapterItem) : Consumer<Unit> {
        override fun accept(t: Unit) {
            item.fireSeeAllClick()
        }
    }

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): SuggestedContactsHolder {
        val view = inflater.inflate(R.layout.item_home_suggested_contacts, parent, false)

        return SuggestedContactsHolder(view)
    }

    /**
     * A plain type check: any SuggestedContactsAdapterItem is handled here, while single contacts
     * inside the nested list are handled by their own delegate inside the shared adapter.
     */
    override fun matches(baseAdapterItem: com.jacekmarchwicki.universaladapter.BaseAdapterItem): Boolean =
            baseAdapterItem is SuggestedContactsAdapterItem
}
