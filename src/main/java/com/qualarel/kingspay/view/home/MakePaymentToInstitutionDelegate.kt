/*
 * Shows the make-payment card, with a horizontal strip of institution quick actions nested inside
 * it. The delegate owns one adapter, passed in through its constructor, which serves both as the
 * nested list's adapter and as a consumer of item lists. onBind attaches that adapter to the inner
 * list, and createDisposable feeds it three action items built from the bound item's observers.
 * Taps on the make-transfer card go to the item's fireMakeInstitutionTransferClick.
 */
package com.qualarel.kingspay.view.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.rx.ManagersConsumer
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.google.android.material.card.MaterialCardView
import com.kingschat.kingspay.R
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.Observable

/**
 * Every holder this delegate creates points its inner list at this same adapter instance.
 */
class MakePaymentToInstitutionDelegate(private val adapter: ManagersConsumer) : ViewHolderManager {
    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): MakePaymentToInstitutionViewHolder {
        val view = inflater.inflate(R.layout.item_home_make_payment_to_institution, parent, false)
        return MakePaymentToInstitutionViewHolder(view)
    }

    override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem is MakePaymentToInstitutionsAdapterItem

    inner class MakePaymentToInstitutionViewHolder(view: View) : BaseItemViewHolder<MakePaymentToInstitutionsAdapterItem>(view) {

        override fun onBind(item: MakePaymentToInstitutionsAdapterItem) {
            super.onBind(item)
            // A new horizontal, non-reversed layout manager is made on each bind, because one
            // layout manager instance cannot be attached to two lists.
            val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            itemView.findViewById<RecyclerView>(IdResources.home_activity_item_payment_to_institution_recycler_view).apply {
                this.layoutManager = layoutManager
                adapter = this@MakePaymentToInstitutionDelegate.adapter
                // Nested scrolling is turned off so the inner list does not pass its scroll on to
                // an enclosing scrolling parent.
                isNestedScrollingEnabled = false
            }
        }

        /**
         * The three tiles are emitted once, as a single list in this order, and each is paired
         * with one of the bound item's observers. Observable.just completes right after that
         * emission, so only the card-click subscription stays live.
         */
        override fun createDisposable(item: MakePaymentToInstitutionsAdapterItem): Disposable =
                CompositeDisposable(
                        Observable.just(listOf(
                                InstitutionSingleActionItem(HomeAdapterItems.InstitutionSingleActionType.SCAN_QR_CODE,
                                        item.scanQrCodeClick),
                                InstitutionSingleActionItem(HomeAdapterItems.InstitutionSingleActionType.OPEN_NEW_INSTITUTION,
                                        item.openNewInstitutionClick),
                                InstitutionSingleActionItem(HomeAdapterItems.InstitutionSingleActionType.CHANGE_CURRENCY,
                                        item.changeCurrencyClick))).subscribe(adapter),
                        itemView.findViewById<MaterialCardView>(IdResources.home_activity_item_make_transfer).debouncedClicks()
                                .subscribe(MakePaymentToInstitutionClickConsumer(item))
                )

        private inner class MakePaymentToInstitutionClickConsumer(private val item: MakePaymentToInstitutionsAdapterItem) : Consumer<Unit> {

            override fun accept(unit: Unit) {
                item.fireMakeInstitutionTransferClick()
            }

        }

    }

}
