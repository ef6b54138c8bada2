/*
 * Inherits only isInitialized and getDefaultInstanceForType from protobuf's MessageLiteOrBuilder.
 */
package com.obrenia.feed_categories;

import com.google.protobuf.MessageLiteOrBuilder;

public interface FeedCategoryRequestOrBuilder extends MessageLiteOrBuilder {
}
