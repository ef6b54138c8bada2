package com.obrenia.errorhandler

/**
 * The session has ended; the user must log in again.
 */
object LoggedOutError : AppError
