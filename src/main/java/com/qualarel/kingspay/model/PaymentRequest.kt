/*
 * Fixed snapshot of a completed PaymentData that is used to submit a payment. fromPaymentData
 * replaces null values with zero or empty text and resolves the recipient, and the request then
 * works out which payment way applies.
 */
package com.qualarel.kingspay.model

import com.qualarel.kingspay.helpers.orZero
import com.qualarel.kingspay.view.payment.PaymentSource
import com.qualarel.kingspay.view.payment.instanttransfer.OutBankData
import java.math.BigDecimal

class PaymentRequest private constructor(
    val superUserId: String?,
    val amount: BigDecimal?,
    val recipient: PaymentSource,
    val paymentService: PaymentService,
    val forText: String?,
    val paymentMethod: CardSelection,
    // accepted but not kept by the request
    fee: BigDecimal?,
) {
    /**
     * The checks run in order, so a new card always wins. For example, a saved card with the
     * Stripe service falls through to the Interswitch-card check, and to STRIPE if that check
     * fails too.
     */
    val paymentWay = when {
        paymentMethod.isNewCard() -> PaymentWay.UNIFIED_PAYMENTS
        paymentMethod.hasSavedCard() && paymentService == PaymentService.INTERSWITCH -> PaymentWay.INTERSWITCH_SAVED
        paymentMethod.hasInterswitchCard() -> PaymentWay.INTERSWITCH_TMP
        else -> PaymentWay.STRIPE
    }

    val isInstitutionRecipient get() = recipient is Institution
    val isTemporaryUserRecipient get() = recipient is OutBankData
    val hasSuperUserId get() = superUserId != null

    companion object {
        /**
         * Reading data.recipient throws when the PaymentData holds no recipient.
         */
        fun fromPaymentData(data: PaymentData) = PaymentRequest(
            superUserId = data.superUserId,
            amount = data.amount.orZero(),
            recipient = data.recipient,
            paymentService = data.paymentService,
            forText = data.forText ?: "",
            paymentMethod = data.paymentMethod,
            fee = data.fee.orZero(),
        )
    }
}
