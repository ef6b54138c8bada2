/*
 * Extends protobuf's MessageLiteOrBuilder and adds no accessors of its own.
 */
package com.obrenia.feed_categories;

import com.google.protobuf.MessageLiteOrBuilder;

public interface FeedCategoryResponseOrBuilder extends MessageLiteOrBuilder {
}
