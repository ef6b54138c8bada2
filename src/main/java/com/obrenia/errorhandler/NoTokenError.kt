package com.obrenia.errorhandler

/**
 * No access token is stored.
 */
object NoTokenError : AppError
