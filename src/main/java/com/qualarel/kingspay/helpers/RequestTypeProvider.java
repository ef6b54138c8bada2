/*
 * AppError subtype that also exposes which RequestType it carries.
 */
package com.qualarel.kingspay.helpers;

import com.obrenia.errorhandler.AppError;

public interface RequestTypeProvider extends AppError {
    RequestType getRequestType();
}
