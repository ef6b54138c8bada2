/*
 * Sealed base for analytics events: a name plus an optional parameter map.
 */
package com.qualarel.kingspay.helpers

sealed class AnalyticsEvent(
    val name: String,
    val params: Map<String, Any>?
)
