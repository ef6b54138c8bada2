package com.obrenia.gift;

import com.google.protobuf.y1;

/**
 * This interface has no members of its own; it relies entirely on y1.
 */
public interface GiftResponseOrBuilder extends y1 {
}
