package com.obrenia.gift;

import com.google.protobuf.y1;

/**
 * This interface declares nothing itself; it only extends y1.
 */
public interface GiftListOrBuilder extends y1 {
}
