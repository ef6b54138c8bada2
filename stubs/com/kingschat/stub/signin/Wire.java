// Protobuf wire-format reader and writer for the sign-in stand-in server (field numbers in, field numbers out), on protobuf-javalite's CodedInputStream/CodedOutputStream.
package com.kingschat.stub.signin;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server reads and writes the sign-in messages by field number, the way any protobuf peer
 * does, so it does not depend on the app's generated classes. Absent fields read as proto3
 * defaults ("" and 0); default values are not written.
 */
final class Wire {
    private Wire() {
    }

    /** A parsed message: every field number with its values in wire order. */
    static final class Msg {
        private final Map<Integer, List<Object>> fields = new LinkedHashMap<>();

        boolean has(int number) {
            return fields.containsKey(number);
        }

        private Object last(int number) {
            List<Object> values = fields.get(number);
            return values == null ? null : values.get(values.size() - 1);
        }

        String string(int number) {
            Object value = last(number);
            return value instanceof ByteString ? ((ByteString) value).toStringUtf8() : "";
        }

        List<String> strings(int number) {
            List<Object> values = fields.get(number);
            if (values == null) return Collections.emptyList();
            List<String> out = new ArrayList<>();
            for (Object v : values) if (v instanceof ByteString) out.add(((ByteString) v).toStringUtf8());
            return out;
        }

        long varint(int number) {
            Object value = last(number);
            return value instanceof Long ? (Long) value : 0L;
        }

        /** The embedded message, or an empty one when the field is absent. */
        Msg message(int number) throws IOException {
            Object value = last(number);
            return value instanceof ByteString ? parse(((ByteString) value).toByteArray()) : new Msg();
        }
    }

    static Msg parse(byte[] bytes) throws IOException {
        Msg msg = new Msg();
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        int tag;
        while ((tag = in.readTag()) != 0) {
            int number = WireFormat.getTagFieldNumber(tag);
            Object value;
            switch (WireFormat.getTagWireType(tag)) {
                case WireFormat.WIRETYPE_VARINT:
                    value = in.readInt64();
                    break;
                case WireFormat.WIRETYPE_FIXED64:
                    value = in.readFixed64();
                    break;
                case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                    value = in.readBytes();
                    break;
                case WireFormat.WIRETYPE_FIXED32:
                    value = (long) in.readFixed32();
                    break;
                default:
                    in.skipField(tag);
                    continue;
            }
            msg.fields.computeIfAbsent(number, k -> new ArrayList<>()).add(value);
        }
        return msg;
    }

    /** Builds a message field by field. */
    static final class Out {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final CodedOutputStream out = CodedOutputStream.newInstance(bytes);

        Out string(int number, String value) throws IOException {
            if (value != null && !value.isEmpty()) out.writeString(number, value);
            return this;
        }

        Out varint(int number, long value) throws IOException {
            if (value != 0) out.writeInt64(number, value);
            return this;
        }

        /** An embedded message; written even when empty, so a oneof case is set. */
        Out message(int number, Out message) throws IOException {
            out.writeBytes(number, ByteString.copyFrom(message.toByteArray()));
            return this;
        }

        byte[] toByteArray() throws IOException {
            out.flush();
            return bytes.toByteArray();
        }
    }
}
