package com.obrenia.gift;

import com.google.protobuf.y1;

/**
 * This interface declares no members; it just extends y1.
 */
public interface GiftListResponseOrBuilder extends y1 {
}
