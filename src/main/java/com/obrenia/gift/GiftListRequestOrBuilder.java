/*
 * Inherits only isInitialized and getDefaultInstanceForType from protobuf's MessageLiteOrBuilder.
 */
package com.obrenia.gift;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GiftListRequestOrBuilder extends MessageLiteOrBuilder {
}
