/*
 * Wraps a payment id as forward data of the super-user renewal type, with no start step and no
 * skipped steps.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.view.payment.PaymentType

object SuperUserRenewalForwardMapper : (String) -> (DeepLinkForwardData) {
    override fun invoke(paymentId: String): DeepLinkForwardData {
        return DeepLinkForwardData(paymentId, PaymentType.SUPERUSER_RENEWAL)
    }
}
