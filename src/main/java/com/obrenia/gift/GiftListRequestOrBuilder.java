package com.obrenia.gift;

import com.google.protobuf.y1;

/**
 * This interface has no methods of its own beyond y1.
 */
public interface GiftListRequestOrBuilder extends y1 {
}
