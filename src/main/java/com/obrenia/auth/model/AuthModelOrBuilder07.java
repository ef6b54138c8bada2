package com.obrenia.auth.model;

import com.google.protobuf.y1;

/**
 * Adds no members; its whole contract comes from y1.
 */
public interface AuthModelOrBuilder07 extends y1 {
}
