/*
 * Adds no members; only inherits the methods of protobuf-lite's MessageLiteOrBuilder.
 */
package com.obrenia.admin;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AdminMessageOrBuilder15 extends MessageLiteOrBuilder {
}
