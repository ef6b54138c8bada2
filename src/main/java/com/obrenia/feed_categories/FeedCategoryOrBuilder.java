/*
 * Extends protobuf's MessageLiteOrBuilder and declares no members of its own.
 */
package com.obrenia.feed_categories;

import com.google.protobuf.MessageLiteOrBuilder;

public interface FeedCategoryOrBuilder extends MessageLiteOrBuilder {
}
