/*
 * Converts byte strings between the protobuf and okio types in both directions, with each public
 * function delegating to a private extension that builds the other type.
 */
package com.qualarel.kingspay.tools.store

import com.google.protobuf.ByteString
import okio.ByteString.Companion.toByteString

fun toOkioByteString(string: ByteString): okio.ByteString {
    return string.convertToOkio()
}

fun toProtoByteString(string: okio.ByteString): ByteString {
    return string.convertToProto()
}

private fun okio.ByteString.convertToProto(): ByteString {
    return ByteString.copyFrom(this.toByteArray())
}

private fun ByteString.convertToOkio(): okio.ByteString {
    return asReadOnlyByteBuffer().toByteString()
}
