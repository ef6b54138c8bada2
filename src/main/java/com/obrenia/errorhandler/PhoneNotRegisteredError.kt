package com.obrenia.errorhandler

/**
 * No account uses the phone number.
 */
object PhoneNotRegisteredError : AppError
