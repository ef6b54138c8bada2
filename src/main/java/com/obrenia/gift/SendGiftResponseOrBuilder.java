package com.obrenia.gift;

import com.google.protobuf.y1;

/**
 * This interface adds nothing to y1 and only extends it.
 */
public interface SendGiftResponseOrBuilder extends y1 {
}
