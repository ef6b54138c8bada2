package com.qualarel.kingspay.analytics

data class StartTransfer(
    val place: AnalyticsPlace,
    val type: AnalyticsPaymentType
) : AnalyticsKeyProvider {
    /**
     * The key is fixed; place and type are what distinguish transfers.
     */
    override val key: String = "Start transfer"
}
