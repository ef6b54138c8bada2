/*
 * Analytics event keyed "BvnVerification", recording which BvnAction took place.
 */
package com.qualarel.kingspay.analytics

data class BvnAnalytics(val action: BvnAction) : AnalyticsKeyProvider {
    override val key: String = "BvnVerification"
}
