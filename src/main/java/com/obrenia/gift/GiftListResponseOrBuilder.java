/*
 * Extends protobuf's MessageLiteOrBuilder and adds no accessors of its own.
 */
package com.obrenia.gift;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GiftListResponseOrBuilder extends MessageLiteOrBuilder {
}
