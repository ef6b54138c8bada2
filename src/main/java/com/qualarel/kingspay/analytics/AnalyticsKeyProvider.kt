/*
 * Implementers expose one read-only string, key, through this interface.
 */
package com.qualarel.kingspay.analytics

interface AnalyticsKeyProvider {
    val key: String
}
