package com.qualarel.kingspay.helpers;

import com.obrenia.errorhandler.AppError;

/**
 * The private constructor keeps instance the only object, so identity comparison suffices.
 */
public final class EmptyErrorC implements AppError {
    public static final EmptyErrorC instance;

    private EmptyErrorC() {
    }

    static {
        EmptyErrorC singleton = new EmptyErrorC();
        instance = singleton;
    }
}
