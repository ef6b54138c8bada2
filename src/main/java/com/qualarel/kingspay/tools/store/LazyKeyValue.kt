/*
 * Wraps a lazily created key-value store, so the store is first built on the first get or put, and
 * every call then goes to that single instance.
 */
package com.qualarel.kingspay.tools.store

import com.qualarel.keyvalue.KeyValueStore
import com.qualarel.keyvalue.NotFoundException
import com.google.protobuf.ByteString

internal class LazyKeyValue(private val keyValue: Lazy<KeyValueStore>) : KeyValueStore {

    @Throws(NotFoundException::class)
    override fun get(key: ByteString): ByteString {
        return keyValue.value.get(key)
    }

    override fun put(key: ByteString, value: ByteString) {
        return keyValue.value.put(key, value)
    }
}
