package com.obrenia.gift;

import com.google.protobuf.y1;

/**
 * This interface adds no methods beyond those inherited from y1.
 */
public interface GiftRequestOrBuilder extends y1 {
}
