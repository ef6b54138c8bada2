/*
 * Collects typed key-value pairs into one Bundle; each param call writes straight into bundle, and
 * a repeated key replaces the earlier value.
 */
package com.google.firebase.analytics.ktx

import android.os.Bundle

class ParametersBuilder {
    val bundle: Bundle = Bundle()

    fun param(key: String, value: Double) {
        bundle.putDouble(key, value)
    }

    fun param(key: String, value: Long) {
        bundle.putLong(key, value)
    }

    fun param(key: String, value: Bundle) {
        bundle.putBundle(key, value)
    }

    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}
