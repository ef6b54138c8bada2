/*
 * Checked exception offering the four standard Exception constructors. @Keep stops code shrinking
 * from stripping or renaming the class and its constructors.
 */
package com.qualarel.leveldb;

import androidx.annotation.Keep;

@Keep
public class KeyNotFoundException extends Exception {
	@Keep
	public KeyNotFoundException() {}
	@Keep
	public KeyNotFoundException(String message) {
		super(message);
	}
	@Keep
	public KeyNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
	@Keep
	public KeyNotFoundException(Throwable cause) {
		super(cause);
	}
}
