package com.qualarel.keyvalue;

import com.google.protobuf.ByteString;

/**
 * Simple read write key value storage
 */
public interface KeyValueStore extends KeyValueWriter {
    /**
     * This method allows to read value for given key id.
     *
     * @param key unique value for key that you want to restore value for
     * @return found value for given key
     * @throws NotFoundException if given key cannot be found in storage
     */

    ByteString get(ByteString key) throws NotFoundException;
}
