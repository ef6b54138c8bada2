/*
 * Exposes one lazily created FirebaseAnalytics for the default app's context, built under
 * double-checked locking so concurrent first calls create it once.
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

val Firebase.analytics: FirebaseAnalytics
    get() {
        if (instance == null) {
            synchronized(lock) {
                if (instance == null)
                    instance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
            }
        }
        return instance!!
    }

/**
 * Volatile lets the unlocked null check see the write made inside the lock.
 */
@Volatile
private var instance : FirebaseAnalytics? = null
private val lock = Object()
