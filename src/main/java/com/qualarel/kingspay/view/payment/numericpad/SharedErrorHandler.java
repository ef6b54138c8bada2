/*
 * A single AppError with no state; the private constructor leaves INSTANCE as the only instance.
 */
package com.qualarel.kingspay.view.payment.numericpad;

public final class SharedErrorHandler implements com.obrenia.errorhandler.AppError {
    public static final SharedErrorHandler INSTANCE = new SharedErrorHandler();

    private SharedErrorHandler() {

    }
}
