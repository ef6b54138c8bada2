package com.qualarel.kingspay.tools.store

import android.os.Looper
import com.qualarel.keyvalue.KeyValue
import com.qualarel.keyvalue.NotFoundException
import com.google.protobuf.ByteString

/**
 * Every read and write throws on the Android main thread, so callers must move store access to a
 * background thread first.
 */
private class ThreadGuardedKeyValue(private val keyValue: KeyValue) : KeyValue {

    @Throws(NotFoundException::class)
    override fun getBytes(key: ByteString): ByteString {
        // myLooper() is null on threads without a looper, and those calls pass.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw RuntimeException("Could not be called on main thread because on slowness")
        }
        return keyValue.getBytes(key)
    }

    override fun put(key: ByteString, value: ByteString) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw RuntimeException("Could not be called on main thread because on slowness")
        }
        return keyValue.put(key, value)
    }
}
