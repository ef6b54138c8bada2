package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.view.Identifiable
import i.e.b.a
import io.reactivex.w

data class OtherServicesAdapterItem(
        private val billsPaymentClick: w<Unit>,
        private val myVirtualCardClick: w<Unit>,
        private val contactSupportClick: w<Unit>,
        private val instantTransferClick: w<Unit>
) : Identifiable<Long> {

    /**
     * The id comes from the data-class hash of all four click streams, so replacing any stream
     * changes it.
     */
    override fun getItem(): Long {
        return hashCode().toLong()
    }

    /**
     * Type alone decides identity.
     */
    override fun isSameItem(item: a): Boolean = item is OtherServicesAdapterItem

    fun fireBillsPaymentClick() = billsPaymentClick.onNext(Unit)

    fun fireContactSupportClick() = contactSupportClick.onNext(Unit)

    fun fireInstantTransferClick() = instantTransferClick.onNext(Unit)

    fun fireMyVirtualCardClick() = myVirtualCardClick.onNext(Unit)

    override fun isContentSame(item: a): Boolean = equals(item)
}
