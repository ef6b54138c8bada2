/*
 * Passes each throwable given to this ErrorCallback to Firebase Crashlytics as a recorded
 * non-fatal exception.
 */
package com.qualarel.kingspay.analytics

import com.qualarel.kingspay.tools.ErrorCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsErrorReporter : ErrorCallback {
    override fun onError(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
