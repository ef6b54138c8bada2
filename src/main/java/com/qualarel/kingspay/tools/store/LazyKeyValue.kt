package com.qualarel.kingspay.tools.store

import com.qualarel.keyvalue.KeyValue
import com.qualarel.keyvalue.NotFoundException
import com.google.protobuf.ByteString

/**
 * The wrapped store is created on the first get or put, not when this wrapper is built.
 */
private class LazyKeyValue(private val keyValue: Lazy<KeyValue>) : KeyValue {

    @Throws(NotFoundException::class)
    override fun getBytes(key: ByteString): ByteString {
        return keyValue.value.getBytes(key)
    }

    override fun put(key: ByteString, value: ByteString) {
        return keyValue.value.put(key, value)
    }
}
