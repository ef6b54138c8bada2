package com.obrenia.feed_categories;

import com.google.protobuf.y1;

/**
 * This interface adds no members of its own; everything comes from y1.
 */
public interface FeedCategoryRequestOrBuilder extends y1 {
}
