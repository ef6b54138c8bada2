package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.view.Identifiable
import i.e.b.a
import io.reactivex.w

data class MakePaymentToInstitutionsAdapterItem(
        private val makeInstitutionTransferClick: w<Unit>,
        val scanQrCodeClick: w<Unit>,
        val openNewInstitutionClick: w<Unit>,
        val changeCurrencyClick: w<Unit>
) : Identifiable<Long> {

    /**
     * The data-class hash covers all four streams, so the id changes whenever any stream is
     * replaced.
     */
    override fun getItem(): Long {
        return hashCode().toLong()
    }

    /**
     * Any two instances count as the same item. isContentSame then compares all four streams
     * through data-class equals.
     */
    override fun isSameItem(item: a): Boolean = item is MakePaymentToInstitutionsAdapterItem

    fun fireMakeInstitutionTransferClick() = makeInstitutionTransferClick.onNext(Unit)

    override fun isContentSame(item: a): Boolean = equals(item)
}
