package com.qualarel.kingspay.helpers;

import com.obrenia.errorhandler.AppError;

/**
 * The private constructor keeps instance the only object, so identity comparison suffices.
 */
public final class EmptyErrorB implements AppError {
    public static final EmptyErrorB instance;

    private EmptyErrorB() {
    }

    static {
        EmptyErrorB singleton = new EmptyErrorB();
        instance = singleton;
    }
}
