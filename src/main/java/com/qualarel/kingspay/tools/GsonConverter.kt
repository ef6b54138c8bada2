/*
 * Adapts Gson to StoreFactory.Serializer. Values are written as UTF-8 JSON bytes and read back by
 * decoding UTF-8 and parsing against the given Type, which keeps generic type arguments.
 */
package com.qualarel.kingspay.tools

import com.qualarel.kingspay.tools.store.StoreFactory
import com.google.gson.Gson
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import java.lang.reflect.Type

class GsonConverter<T>(private val gson: Gson, private val type: Type)
    : StoreFactory.Serializer<T> {

    override fun deserialize(binary: ByteString): T {
        return gson.fromJson(binary.string(Charsets.UTF_8), type)
    }

    override fun serialize(convert: T): ByteString {
        return gson.toJson(convert).encodeUtf8()
    }
}
