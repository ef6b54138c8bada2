package com.qualarel.kingspay.tools.store

import okio.ByteString

/**
 * Creates the store kept under the given url, whose values are turned into bytes and back by gson.
 */
interface StoreFactory {

    fun <T> create(url: String, gson: Serializer<T>): Store2<T>

    interface Serializer<T> {

        fun deserialize(binary: ByteString): T

        fun serialize(convert: T): ByteString
    }

    /**
     * A Serializer under the name some stores use for it.
     */
    interface Converter<T> : Serializer<T>
}
