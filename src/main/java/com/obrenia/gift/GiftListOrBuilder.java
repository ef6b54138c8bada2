/*
 * Extends protobuf's MessageLiteOrBuilder and declares no members of its own.
 */
package com.obrenia.gift;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GiftListOrBuilder extends MessageLiteOrBuilder {
}
