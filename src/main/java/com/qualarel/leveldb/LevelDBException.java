/*
 * Checked exception with the no-argument, message, message-and-cause and cause constructors, all
 * marked @Keep against removal by shrinking.
 */
package com.qualarel.leveldb;

import androidx.annotation.Keep;

@Keep
public class LevelDBException extends Exception {
	@Keep
	public LevelDBException() {}
	@Keep
	public LevelDBException(String message) {
		super(message);
	}
	@Keep
	public LevelDBException(String message, Throwable cause) {
		super(message, cause);
	}
	@Keep
	public LevelDBException(Throwable cause) {
		super(cause);
	}
}
