package com.obrenia.broadcast;

import com.google.protobuf.y1;

/**
 * Adds no members; its whole contract comes from y1.
 */
public interface BroadcastMessageOrBuilder17 extends y1 {
}
