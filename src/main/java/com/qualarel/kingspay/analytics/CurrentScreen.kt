package com.qualarel.kingspay.analytics

/**
 * The caller supplies the key, whereas the other providers here fix it.
 */
data class CurrentScreen(override val key: String, val sessionId: String) : AnalyticsKeyProvider

/**
 * The same event as ScreensAnalytics.currentScreen, for callers that pass the screen as an argument.
 */
fun currentScreen(screen: ScreensAnalytics, sessionId: String = "unknown"): CurrentScreen =
    screen.currentScreen(sessionId)
