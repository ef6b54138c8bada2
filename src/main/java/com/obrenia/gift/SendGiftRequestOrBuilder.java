package com.obrenia.gift;

import com.google.protobuf.y1;

/**
 * This interface declares no members; everything it has comes from y1.
 */
public interface SendGiftRequestOrBuilder extends y1 {
}
