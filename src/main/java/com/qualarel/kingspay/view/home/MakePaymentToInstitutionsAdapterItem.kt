/*
 * Adapter item for the make-payment card. It holds one observer per action, and firing the
 * transfer click pushes Unit to the transfer observer.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.view.Identifiable
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.Observer

data class MakePaymentToInstitutionsAdapterItem(
        private val makeInstitutionTransferClick: Observer<Unit>,
        val scanQrCodeClick: Observer<Unit>,
        val openNewInstitutionClick: Observer<Unit>,
        val changeCurrencyClick: Observer<Unit>
) : Identifiable<Long> {

    /**
     * The id is the data-class hash, which covers all four observers, so equal observers give the
     * same id.
     */
    override fun getItem(): Long {
        return hashCode().toLong()
    }

    override fun matches(item: BaseAdapterItem): Boolean = item is MakePaymentToInstitutionsAdapterItem

    fun fireMakeInstitutionTransferClick() = makeInstitutionTransferClick.onNext(Unit)

    override fun same(item: BaseAdapterItem): Boolean = equals(item)
}
