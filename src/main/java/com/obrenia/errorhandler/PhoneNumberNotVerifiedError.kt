package com.obrenia.errorhandler

/**
 * The phone number has not been verified yet.
 */
object PhoneNumberNotVerifiedError : AppError
