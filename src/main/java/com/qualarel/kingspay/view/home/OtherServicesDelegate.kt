/*
 * Renders the home screen's other-services row and turns taps on its four cards into calls on the
 * bound OtherServicesAdapterItem. The universal adapter asks matches() which delegate owns an
 * item, and createViewHolder() inflates the row. The holder's createDisposable() then subscribes
 * each card's debouncedClicks() stream to a small Consumer that calls one fire method on the item.
 * The holder keeps no state of its own beyond the item captured in those consumers.
 */
package com.qualarel.kingspay.view.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.google.android.material.card.MaterialCardView
import com.kingschat.kingspay.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class OtherServicesDelegate() : com.jacekmarchwicki.universaladapter.ViewHolderManager {

    class OtherServicesHolder(view: View) : BaseItemViewHolder<OtherServicesAdapterItem>(view) {
        /**
         * Each card is looked up by id and its click stream is subscribed. All four subscriptions
         * go into one CompositeDisposable, so disposing the returned value ends the click handling
         * of every card at once.
         */
        override fun createDisposable(item: OtherServicesAdapterItem): Disposable {
            return CompositeDisposable(
                    itemView.findViewById<MaterialCardView>(IdResources.home_activity_item_bills_payment)
                            .debouncedClicks()
                            .subscribe(BillsPaymentClick(item)),
                    itemView.findViewById<MaterialCardView>(IdResources.home_activity_item_my_virtual_card)
                            .debouncedClicks()
                            .subscribe(VirtualCardClick(item)),
                    itemView.findViewById<MaterialCardView>(IdResources.home_activity_item_contact_support)
                            .debouncedClicks()
                            .subscribe(ContactSupportClick(item)),
                    itemView.findViewById<MaterialCardView>(IdResources.home_activity_item_instant_transfer)
                            .debouncedClicks()
                            .subscribe(InstantTransferClick(item))
            )
        }

        /**
         * Each of these consumers holds the item it was built for and ignores the Unit click
         * value. A tap on a card reaches only the fire method paired with it here; for example,
         * the instant-transfer card calls fireInstantTransferClick().
         */
        class BillsPaymentClick(private val item: OtherServicesAdapterItem) : Consumer<Unit> {
            override fun accept(t: Unit) {
                item.fireBillsPaymentClick()
            }
        }

        class VirtualCardClick(private val item: OtherServicesAdapterItem) : Consumer<Unit> {
            override fun accept(t: Unit) {
                item.fireMyVirtualCardClick()
            }
        }

        class ContactSupportClick(private val item: OtherServicesAdapterItem) : Consumer<Unit> {
            override fun accept(t: Unit) {
                item.fireContactSupportClick()
            }
        }

        class InstantTransferClick(private val item: OtherServicesAdapterItem) : Consumer<Unit> {
            override fun accept(t: Unit) {
                item.fireInstantTransferClick()
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): OtherServicesHolder {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself. The
        // parent is passed only so that the layout params from the XML are resolved.
        val view = inflater.inflate(R.layout.item_home_other_services, parent, false)

        return OtherServicesHolder(view)
    }

    /**
     * A plain type check: any OtherServicesAdapterItem, whatever its contents, is handled by this
     * delegate.
     */
    override fun matches(baseAdapterItem: com.jacekmarchwicki.universaladapter.BaseAdapterItem): Boolean =
            baseAdapterItem is OtherServicesAdapterItem
}
