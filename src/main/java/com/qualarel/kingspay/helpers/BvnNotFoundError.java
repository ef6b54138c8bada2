/*
 * An AppError with no state, held as the single static instance; the private constructor stops
 * outside code from making more.
 */
package com.qualarel.kingspay.helpers;

import com.obrenia.errorhandler.AppError;

public final class BvnNotFoundError implements AppError {
    public static final BvnNotFoundError instance;

    private BvnNotFoundError() {
    }

    static {
        BvnNotFoundError singleton = new BvnNotFoundError();
        instance = singleton;
    }
}
