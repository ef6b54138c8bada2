/*
 * Supplies a null check that throws a bare NullPointerException and otherwise returns its
 * argument, so it can wrap a value inline.
 */
package com.qualarel.keyvalue.driver.leveldb.internal;

/**
 * Simple replacement of checking function
 */
public class Preconditions {

    public static <T> T checkNotNull(final T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
