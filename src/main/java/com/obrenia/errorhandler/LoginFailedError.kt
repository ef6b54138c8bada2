package com.obrenia.errorhandler

/**
 * The login was refused.
 */
object LoginFailedError : AppError
