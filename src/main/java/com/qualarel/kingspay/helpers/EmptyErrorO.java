/*
 * Singleton AppError with no state, reachable through the static instance field.
 */
package com.qualarel.kingspay.helpers;

import com.obrenia.errorhandler.AppError;

public final class EmptyErrorO implements AppError {
    public static final EmptyErrorO instance;

    private EmptyErrorO() {
    }

    static {
        // The constructor is private, so this static block creates the only instance.
        EmptyErrorO singleton = new EmptyErrorO();
        instance = singleton;
    }
}
