/*
 * Analytics event keyed "Success payment". Every field is required, including transactionId, and
 * the fee field is named fee.
 */
package com.qualarel.kingspay.analytics

import java.math.BigDecimal

data class SuccessPaymentAnalytics(
    val recipient: AnalyticsRecipient,
    val cardType: AnalyticsCardType,
    val amount: BigDecimal,
    val currency: String,
    val fee: BigDecimal,
    val transactionId: String,
    val transactionType: AnalyticsTransactionType
) : AnalyticsKeyProvider {
    override val key: String = "Success payment"
}
