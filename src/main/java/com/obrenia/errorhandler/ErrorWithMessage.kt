package com.obrenia.errorhandler

/**
 * An error whose own message is the text shown to the user.
 */
interface ErrorWithMessage : AppError {
    val message: String
}
