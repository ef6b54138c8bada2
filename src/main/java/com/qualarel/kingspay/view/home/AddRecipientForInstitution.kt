/*
 * Adds an institution as the payment's recipient, then replaces addRecipient's result with that
 * same institution.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.model.Institution
import com.qualarel.kingspay.view.payment.PaymentSource
import io.reactivex.Single

class AddRecipientForInstitution(private val institution: PaymentSource) : (PaymentsDao.RecipientPayment) -> Single<Institution> {
    override fun invoke(it: PaymentsDao.RecipientPayment): Single<Institution> {
        // The cast throws ClassCastException when the given PaymentSource is not an Institution.
        return it.addRecipient(institution).map { institution as Institution }
    }

}
