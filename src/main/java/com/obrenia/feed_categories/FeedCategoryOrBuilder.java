package com.obrenia.feed_categories;

import com.google.protobuf.y1;

/**
 * This interface adds no methods; it only extends y1.
 */
public interface FeedCategoryOrBuilder extends y1 {
}
