/*
 * Single-method interface that turns one error of type T into a String.
 */
package com.obrenia.errorhandler;

public interface MessageFormatter<T> {
    String format(T error);
}
