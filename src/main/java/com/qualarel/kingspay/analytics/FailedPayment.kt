/*
 * Analytics event keyed "Failed payment". Unlike the success event, transactionId and reason may
 * be null, and the fee field is named fees.
 */
package com.qualarel.kingspay.analytics

import java.math.BigDecimal

data class FailedPaymentAnalytics(
    val recipient: AnalyticsRecipient,
    val cardType: AnalyticsCardType,
    val amount: BigDecimal,
    val currency: String,
    val fees: BigDecimal,
    val transactionId: String?,
    val transactionType: AnalyticsTransactionType,
    val reason: String?
) : AnalyticsKeyProvider {
    override val key: String = "Failed payment"
}
