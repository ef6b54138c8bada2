package com.obrenia.errorhandler

/**
 * The quick-mail verification token was rejected; message is the server's text.
 */
data class InvalidVerificationTokenError(override val message: String) : ErrorWithMessage
