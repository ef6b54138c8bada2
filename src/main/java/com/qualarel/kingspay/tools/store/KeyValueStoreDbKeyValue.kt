/*
 * Adapts a KeyValueStore into a StoreFactory whose create call yields a Store2 bound to one UTF-8
 * key. Each load reads that key's bytes and parses them as a ValueAndTimeEntry, then converts the
 * value with the given serializer. The caller's update function receives the result, and what it
 * returns is written back only when it differs from what was read.
 */
package com.qualarel.kingspay.tools.store

import com.qualarel.keyvalue.KeyValueStore
import com.google.protobuf.ByteString
import com.obrenia.tools.better.KeyValueMessages
import org.funktionale.option.Option

class KeyValueStoreDbKeyValue(private val keyValue: KeyValueStore) : StoreFactory {

    override fun <T> create(key: String, parser: StoreFactory.Serializer<T>): Store2<T> {
        return object : Store2<T> {
            /**
             * Built once per created store, so every load reuses the same key bytes.
             */
            private val keyByteString = ByteString.copyFromUtf8(key)

            /**
             * ValueAndTime.map turns the T into bytes with parser.serialize, and timeMillis is
             * copied unchanged into the proto entry.
             */
            private fun serializeByteString(data: Option<ValueAndTime<T>>): ByteString {
                val valueToSaveAs = data.map { it.map { parser.serialize(it) } }
                return when (valueToSaveAs) {
                    is Option.Some -> {
                        val valueAndTime = valueToSaveAs.get()
                        KeyValueMessages.ValueAndTimeEntry.newBuilder().apply {
                            timeMillis = valueAndTime.timeMillis
                            value = toProtoByteString(valueAndTime.value)
                        }.build().toByteString()
                    }
                    // The key is not removed here. Empty bytes parse as a default entry with
                    // timeMillis 0, which reads back as Option.None.
                    Option.None -> ByteString.EMPTY
                }
            }

            private fun deserializeByteString(byteString: ByteString): Option<ValueAndTime<T>> {
                val entry = KeyValueMessages.ValueAndTimeEntry.parseFrom(byteString)
                // Any entry saved with timeMillis 0 also reads back as Option.None, whatever its value
                // bytes hold.
                val saved = if (entry.timeMillis == 0L) Option.None else Option.Some(
                        ValueAndTime(value = toOkioByteString(entry.value), timeMillis = entry.timeMillis))
                return saved.map {
                    it.map { parser.deserialize(it) }
                }
            }


            /**
             * The lock is this anonymous store object, so get, update and put run as one step for
             * callers sharing it; a second create with the same key returns a separately locked
             * object.
             */
            @Synchronized
            override fun load(update: (Option<ValueAndTime<T>>) -> Option<ValueAndTime<T>>): Option<ValueAndTime<T>> {
                return updateInternal(update)
            }

            private fun updateInternal(update: (Option<ValueAndTime<T>>) -> Option<ValueAndTime<T>>): Option<ValueAndTime<T>> {
                // Any exception thrown by get leaves empty bytes, which deserialize to
                // Option.None.
                val getResult = org.funktionale.tries.Try { keyValue.get(keyByteString) }
                val valueAsByteString = getResult
                        .fold({ it }, { ByteString.EMPTY })

                val value = deserializeByteString(valueAsByteString)

                val newValue = update(value)

                // do not save when nothing changed
                if (value != newValue) {
                    // Store.dataObservable passes the identity update, so newValue equals value
                    // and its reads never write.
                    keyValue.put(keyByteString, serializeByteString(newValue))
                }

                return newValue
            }
        }
    }
}
