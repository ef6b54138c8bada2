package com.qualarel.kingspay.analytics

import java.math.BigDecimal

data class FailedPayment(
    val recipient: AnalyticsRecipient,
    val card: AnalyticsCardType,
    val amount: BigDecimal,
    val currency: String,
    val fee: BigDecimal,
    val transactionId: String?,
    val type: AnalyticsTransactionType,
    val error: String?
) : AnalyticsKeyProvider {
    /**
     * transactionId and error may be null, unlike SuccessPayment, which requires a transactionId.
     */
    override val key: String = "Failed payment"
}
