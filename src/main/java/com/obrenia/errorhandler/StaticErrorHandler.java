/*
 * Holds one shared AppError instance; the private constructor blocks any other construction.
 */
package com.obrenia.errorhandler;

public final class StaticErrorHandler implements AppError {
    public static final StaticErrorHandler INSTANCE = new StaticErrorHandler();

    private StaticErrorHandler() {
    }
}
