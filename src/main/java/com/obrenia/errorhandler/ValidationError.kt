package com.obrenia.errorhandler

/**
 * The server refused the sign-up data; message is the server's text.
 */
data class ValidationError(override val message: String) : ErrorWithMessage
