/*
 * Sealed base for the file error types; it also implements AppError.
 */
package com.obrenia.errorhandler

sealed class BaseError(
    message: String?
) : AppError
