package com.qualarel.kingspay.util.helper

import android.util.Log

object LogUtils {
    /**
     * Writes message and the throwable's stack trace to logcat at error level.
     */
    fun logError(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
