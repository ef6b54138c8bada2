/*
 * Holds one shared AppError instance; the private constructor blocks any other construction.
 */
package com.obrenia.errorhandler;

public final class ConstantErrorHandler implements AppError {
    public static final ConstantErrorHandler INSTANCE = new ConstantErrorHandler();

    private ConstantErrorHandler() {
    }
}
