/*
 * Analytics event keyed "Share", recording the AnalyticsPlace it was triggered from.
 */
package com.qualarel.kingspay.analytics

data class ShareAnalytics(val place: AnalyticsPlace) : AnalyticsKeyProvider {
    override val key: String = "Share"
}
