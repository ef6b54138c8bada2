/*
 * Holds one shared AppError instance; outside code cannot construct another, since the constructor
 * is private.
 */
package com.obrenia.errorhandler;

public final class PassiveErrorHandler implements AppError {
    public static final PassiveErrorHandler INSTANCE = new PassiveErrorHandler();

    private PassiveErrorHandler() {
    }
}
