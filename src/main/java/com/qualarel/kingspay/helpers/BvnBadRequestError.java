/*
 * A stateless AppError with one shared instance, built in the static initializer; the private
 * constructor allows no others.
 */
package com.qualarel.kingspay.helpers;

import com.obrenia.errorhandler.AppError;

public final class BvnBadRequestError implements AppError {
    public static final BvnBadRequestError instance;

    private BvnBadRequestError() {
    }

    static {
        BvnBadRequestError singleton = new BvnBadRequestError();
        instance = singleton;
    }
}
