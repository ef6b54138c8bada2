/*
 * Adapts a LevelDB handle to KeyValueStore by turning ByteString keys and values into byte arrays
 * and back. Both get and put reject null arguments first and turn LevelDB errors into unchecked
 * exceptions. The one exception is a missing key, which becomes the checked NotFoundException that
 * callers of get must handle.
 */
package com.qualarel.keyvalue.driver.leveldb;

import com.qualarel.keyvalue.KeyValueStore;
import com.qualarel.keyvalue.NotFoundException;
import com.qualarel.keyvalue.driver.leveldb.internal.Preconditions;
import com.qualarel.leveldb.KeyNotFoundException;
import com.qualarel.leveldb.LevelDB;
import com.qualarel.leveldb.LevelDBException;
import com.google.protobuf.ByteString;

import java.io.File;
import java.io.IOException;

public class LevelDbKeyValueStore implements KeyValueStore {

    private final LevelDB db;

    public LevelDbKeyValueStore(LevelDB db) {
        this.db = db;
    }

    public static LevelDbKeyValueStore open(File file) throws IOException, LevelDBException {
        return new LevelDbKeyValueStore(createDatabase(file));
    }

    private static LevelDB createDatabase(File file) throws IOException, LevelDBException {
        // Skips creation when the path is already a directory; otherwise mkdirs must succeed, so a
        // path that exists as a plain file fails here with IOException.
        if (!file.isDirectory() && !file.mkdirs()) {
            throw new IOException("Could not create directory");
        }
        return new LevelDB(file.getAbsolutePath());
    }

    @Override
    public ByteString get(ByteString key) throws NotFoundException {
        Preconditions.checkNotNull(key);
        try {
            // The copy gives the caller a ByteString that no longer refers to the array LevelDB
            // returned.
            return ByteString.copyFrom(db.getBytes(key.toByteArray()));
        } catch (LevelDBException e) {
            throw new RuntimeException(e);
        } catch (KeyNotFoundException e) {
            throw new NotFoundException();
        }
    }

    @Override
    public void put(ByteString key, ByteString value) {
        Preconditions.checkNotNull(key);
        Preconditions.checkNotNull(value);
        try {

            db.putBytes(key.toByteArray(), value.toByteArray());
        } catch (LevelDBException e) {
            throw new RuntimeException(e);
        }
    }
}
