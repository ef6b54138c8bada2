/*
 * Analytics event keyed "Start transfer", recording the place and the payment type.
 */
package com.qualarel.kingspay.analytics

data class StartTransferAnalytics(
    val place: AnalyticsPlace,
    val paymentType: AnalyticsPaymentType
) : AnalyticsKeyProvider {
    override val key: String = "Start transfer"
}
