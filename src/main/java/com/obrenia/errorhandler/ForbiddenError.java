/*
 * A singleton AppError, since the private constructor leaves INSTANCE as its only value.
 */
package com.obrenia.errorhandler;

public final class ForbiddenError implements AppError {
    public static final ForbiddenError INSTANCE = new ForbiddenError();

    private ForbiddenError() {
    }
}
