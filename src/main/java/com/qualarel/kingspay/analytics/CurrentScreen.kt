package com.qualarel.kingspay.analytics

/**
 * The caller supplies the key, whereas the other providers here fix it.
 */
data class CurrentScreen(override val key: String, val sessionId: String) : AnalyticsKeyProvider
