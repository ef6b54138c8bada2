/*
 * Builds a CurrentScreen event keyed by the value's name plus "Screen"; sessionId defaults to
 * "unknown".
 */
package com.qualarel.kingspay.analytics

fun ScreensAnalytics.currentScreen(sessionId: String = "unknown"): CurrentScreen =
    CurrentScreen(key = "${name}Screen", sessionId = sessionId)
