// Stand-in for firebase-analytics-ktx's `logEvent` builder; `Firebase.analytics` and ParametersBuilder are in src/main/java.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics

/** Logs [name] with the parameters that [block] puts into a [ParametersBuilder]. */
inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    val builder = ParametersBuilder()
    builder.block()
    logEvent(name, builder.bundle)
}
