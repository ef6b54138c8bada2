package com.obrenia.gift;

import com.google.protobuf.y1;

/**
 * This interface adds no members; y1 supplies its whole contract.
 */
public interface GiftCategoryOrBuilder extends y1 {
}
