/*
 * Adds no members; only inherits the methods of protobuf-lite's MessageLiteOrBuilder.
 */
package com.obrenia.broadcast;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BroadcastMessageOrBuilder18 extends MessageLiteOrBuilder {
}
