package com.qualarel.keyvalue;

import com.google.protobuf.ByteString;

/**
 * KeyValueWriter is a small interface which writes key value to some backend
 */
public interface KeyValueWriter {
    /**
     * This methods stores value passed as parameter under key passed as key parameter.
     *
     * @param key   this is the same key that you can later search for
     * @param value this is value that will be stored for given key
     */
    void put(ByteString key, ByteString value);
}
