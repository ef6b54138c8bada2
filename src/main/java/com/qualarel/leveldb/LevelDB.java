package com.qualarel.leveldb;

import androidx.annotation.Keep;

import org.iq80.leveldb.DB;
import org.iq80.leveldb.DBException;
import org.iq80.leveldb.Options;
import org.iq80.leveldb.impl.Iq80DBFactory;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A LevelDB database in the directory at the given path, created there when missing. The files are
 * written by the pure Java LevelDB port (org.iq80.leveldb), so what is put stays on disk and is read
 * back by the next LevelDB opened on the same path.
 */
@Keep
public class LevelDB {
	/**
	 * LevelDB locks its directory while it is open, and nothing closes a LevelDB, so a second
	 * LevelDB on the same path in the same process shares the database already open there.
	 */
	private static final Map<String, DB> OPEN_DATABASES = new HashMap<>();

	private final DB db;

	@Keep
	public LevelDB(String path) throws LevelDBException {
		this.db = open(path);
	}

	private static DB open(String path) throws LevelDBException {
		synchronized (OPEN_DATABASES) {
			try {
				File directory = new File(path).getCanonicalFile();
				DB db = OPEN_DATABASES.get(directory.getPath());
				if (db == null) {
					Options options = new Options();
					options.createIfMissing(true);
					db = Iq80DBFactory.factory.open(directory, options);
					OPEN_DATABASES.put(directory.getPath(), db);
				}
				return db;
			} catch (IOException | DBException e) {
				throw new LevelDBException(e);
			}
		}
	}

	/**
	 * @throws KeyNotFoundException when nothing is stored under the key
	 */
	@Keep
	public byte[] getBytes(byte[] key) throws LevelDBException, KeyNotFoundException {
		byte[] value;
		try {
			value = db.get(key);
		} catch (DBException e) {
			throw new LevelDBException(e);
		}
		if (value == null) {
			throw new KeyNotFoundException();
		}
		return value;
	}

	@Keep
	public void putBytes(byte[] key, byte[] value) throws LevelDBException {
		try {
			db.put(key, value);
		} catch (DBException e) {
			throw new LevelDBException(e);
		}
	}
}
