package com.obrenia.errorhandler

/**
 * The server rejected the phone number's format; message is the server's text.
 */
data class InvalidPhoneFormatError(override val message: String) : ErrorWithMessage
