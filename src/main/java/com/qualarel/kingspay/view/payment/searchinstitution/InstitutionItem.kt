/*
 * Wraps one Institution as an adapter row. Row identity is the institution id, and content
 * sameness falls back to equals. Selecting the row pushes a PaymentSource built from the
 * institution into the observer it was given.
 */
package com.qualarel.kingspay.view.payment.searchinstitution

import com.qualarel.kingspay.model.Institution
import com.qualarel.kingspay.model.InstitutionResponse
import com.qualarel.kingspay.view.Identifiable
import com.qualarel.kingspay.view.payment.PaymentSource
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.Observer
import io.reactivex.Single

class InstitutionItem(
        val institution: Institution,
        private val recipientObserver: Observer<PaymentSource>
) : Identifiable<String> {

    override fun getItem() = institution.id

    /**
     * Two items count as the same row when their institution ids are equal; any other item type
     * gives false.
     */
    override fun matches(item: BaseAdapterItem): Boolean {
        return (item as? InstitutionItem)?.let {
            it.institution.id == institution.id
        } ?: false
    }

    override fun same(item: BaseAdapterItem): Boolean {
        return equals(item)
    }

    /**
     * Nothing is sent until the Single is subscribed, and each subscription sends one more onNext.
     */
    fun selectInstitution(): Single<Unit> {
        return Single.fromCallable {
            recipientObserver.onNext(PaymentSource.fromInstitution(InstitutionResponse(institution)))
        }
    }

}
