/*
 * Adapter item for the other-services block. It keeps four private click observers and exposes one
 * fire method per service, each emitting Unit to its matching observer.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.view.Identifiable
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.Observer

data class OtherServicesAdapterItem(
        private val billsPaymentClick: Observer<Unit>,
        private val myVirtualCardClick: Observer<Unit>,
        private val contactSupportClick: Observer<Unit>,
        private val instantTransferClick: Observer<Unit>
) : Identifiable<Long> {

    override fun getItem(): Long {
        return hashCode().toLong()
    }

    override fun matches(item: BaseAdapterItem): Boolean = item is OtherServicesAdapterItem

    fun fireBillsPaymentClick() = billsPaymentClick.onNext(Unit)

    fun fireContactSupportClick() = contactSupportClick.onNext(Unit)

    fun fireInstantTransferClick() = instantTransferClick.onNext(Unit)

    fun fireMyVirtualCardClick() = myVirtualCardClick.onNext(Unit)

    /**
     * Data-class equality compares all four observers, so the content counts as the same only when
     * those observers are equal.
     */
    override fun same(item: BaseAdapterItem): Boolean = equals(item)
}
