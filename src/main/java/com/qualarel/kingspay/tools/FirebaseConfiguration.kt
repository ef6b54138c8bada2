/*
 * Wraps Firebase Remote Config. On first use it sets a one-hour minimum fetch interval and starts
 * a fetch-and-activate, and each successful fetch runs every registered listener. Callers read the
 * Rx tracer flag, cached after the first read, or subscribe to the minimum app version, which
 * emits again after each successful fetch. Keys with only a static value fall back to local
 * defaults.
 */
package com.qualarel.kingspay.tools

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

object FirebaseConfiguration {
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    private val listeners = mutableListOf<() -> Unit>()

    /**
     * Read once on first access, so a later fetch does not change the returned flag for the rest
     * of the process.
     */
    private val rxTracerEnabled: Boolean by lazy {
        getBooleanOrDefault(EnableRxTracer, false)
    }

    init {
        remoteConfig.setConfigSettings(FirebaseRemoteConfigSettings.Builder()
                .apply {
                    minimumFetchIntervalInSeconds = TimeUnit.HOURS.toSeconds(1)
                }
                .build())

        // The Boolean passed to ConfigFetchCallback is ignored, so listeners run after any
        // successful fetch, even when no new values were activated.
        remoteConfig.fetchAndActivate().addOnSuccessListener(ConfigFetchCallback)
    }

    fun isRxTracerEnabled(): Boolean = rxTracerEnabled
    fun getMinAppVersionFlowable(): Flowable<String> =
            valueFlowable { getStringOrDefault(MinimumVersion, DefaultMinAppVersion) }

    // Emits the current value first and again after every successful fetch.
    private fun <T> valueFlowable(value: () -> T): Flowable<T> {
        return Flowable.create<T>({ emitter ->
            val listener = {
                emitter.onNext(value())
            }
            // One entry is added per subscription and removed when that subscription is cancelled.
            listeners += listener
            emitter.setCancellable { listeners -= listener }
        }, BackpressureStrategy.LATEST).startWith(value())
    }

    // A value that only comes from the static fallback counts as missing.
    private fun hasRemoteValue(key: String) = remoteConfig.getValue(key).source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC

    private fun getStringOrDefault(key: String, defaultValue: String): String {
        return if (hasRemoteValue(key)) remoteConfig.getString(key) else defaultValue
    }

    private fun getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean {
        return if (hasRemoteValue(key)) remoteConfig.getBoolean(key) else defaultValue
    }

    private object ConfigFetchCallback : OnSuccessListener<Boolean> {
        override fun onSuccess(result: Boolean) {
            // Iterates a copy so a listener that cancels during the callback does not change the
            // list being traversed.
            listeners.toList().forEach { it() }
        }
    }

    private const val EnableRxTracer = "rxtracer_enabled"
    private const val MinimumVersion = "kingspay_minimum_version"
    private const val DefaultMinAppVersion = "0.0.1"

}
