/*
 * Analytics event keyed "Support", recording which SupportAction occurred.
 */
package com.qualarel.kingspay.analytics

data class SupportAnalytics(val action: SupportAction) : AnalyticsKeyProvider {
    override val key: String = "Support"
}
