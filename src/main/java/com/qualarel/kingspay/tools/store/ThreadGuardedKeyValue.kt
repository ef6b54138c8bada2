/*
 * Wraps a key-value store and throws a RuntimeException for any get or put made on the Android
 * main thread, before the call reaches the wrapped store.
 */
package com.qualarel.kingspay.tools.store

import android.os.Looper
import com.qualarel.keyvalue.KeyValueStore
import com.qualarel.keyvalue.NotFoundException
import com.google.protobuf.ByteString

internal class ThreadGuardedKeyValue(private val keyValue: KeyValueStore) : KeyValueStore {

    @Throws(NotFoundException::class)
    override fun get(key: ByteString): ByteString {
        // A thread without a Looper gets null here, which never equals the main looper, so such
        // threads pass the check.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw RuntimeException("Could not be called on main thread because on slowness")
        }
        return keyValue.get(key)
    }

    override fun put(key: ByteString, value: ByteString) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw RuntimeException("Could not be called on main thread because on slowness")
        }
        return keyValue.put(key, value)
    }
}
