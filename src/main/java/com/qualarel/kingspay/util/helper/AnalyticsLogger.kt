/*
 * Sends analytics events through an Amplitude client. The object turns any AnalyticsKeyProvider
 * into JSON with Gson and logs it under the provider's key, and the three top-level functions are
 * other call forms that forward to it.
 */
package com.qualarel.kingspay.util.helper

import com.amplitude.api.AmplitudeClient
import com.qualarel.kingspay.analytics.AnalyticsKeyProvider
import com.google.gson.Gson
import org.json.JSONObject

object AnalyticsLogger {

    fun <T : AnalyticsKeyProvider> logAnalytics(analytics: AmplitudeClient, data: T) {
        val gson = Gson()
        analytics.logEvent(data.key, JSONObject(gson.toJson(data)))
    }
}

fun <T : AnalyticsKeyProvider> logAnalytics(analytics: AmplitudeClient, data: T) =
    AnalyticsLogger.logAnalytics(analytics, data)

@JvmName("logAnalyticsTo")
fun <T : AnalyticsKeyProvider> AmplitudeClient.logAnalytics(data: T) =
    AnalyticsLogger.logAnalytics(this, data)

fun <T : AnalyticsKeyProvider> AmplitudeClient.logEvent(data: T) =
    AnalyticsLogger.logAnalytics(this, data)
