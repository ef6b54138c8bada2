/*
 * Maps each PaymentType to the ordered screens of its flow, each ending in CHECKOUT except
 * RECHARGE, which has none. The when is used as a value, so a new PaymentType will not compile
 * until it is listed here.
 */
package com.qualarel.kingspay.view.payment

fun PaymentType.getSteps(): List<PaymentStep> {
    return when (this) {
        PaymentType.TRANSFER_ADD_CARD, PaymentType.SUPERUSER_RENEWAL -> listOf(PaymentStep.CHECKOUT)
        PaymentType.TRANSFER_INSTITUTION -> listOf(
                PaymentStep.RECIPIENT_INSTITUTION,
                PaymentStep.AMOUNT,
                PaymentStep.TITLE,
                PaymentStep.CHECKOUT
        )
        PaymentType.TRANSFER_CONTACT -> listOf(
                PaymentStep.RECIPIENT_CONTACT,
                PaymentStep.AMOUNT,
                PaymentStep.TITLE,
                PaymentStep.CHECKOUT
        )
        // Empty list, so a RECHARGE flow has no steps to show.
        PaymentType.RECHARGE -> listOf()
        PaymentType.WITHDRAW -> listOf(
                PaymentStep.RECIPIENT_BANK,
                PaymentStep.AMOUNT,
                PaymentStep.CHECKOUT
        )
    }
}
