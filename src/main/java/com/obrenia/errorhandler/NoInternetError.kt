package com.obrenia.errorhandler

/**
 * The device has no network connection.
 */
object NoInternetError : AppError
