package com.obrenia.gift;

import com.google.protobuf.y1;

/**
 * This interface has no members of its own besides those of y1.
 */
public interface GiftOrBuilder extends y1 {
}
