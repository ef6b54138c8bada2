package com.qualarel.kingspay.analytics

import java.math.BigDecimal

data class SuccessPayment(
    val recipient: AnalyticsRecipient,
    val card: AnalyticsCardType,
    val amount: BigDecimal,
    val currency: String,
    val fee: BigDecimal,
    val transactionId: String,
    val type: AnalyticsTransactionType
) : AnalyticsKeyProvider {
    /**
     * transactionId is always present here, unlike in FailedPayment where it may be null.
     */
    override val key: String = "Success payment"
}
