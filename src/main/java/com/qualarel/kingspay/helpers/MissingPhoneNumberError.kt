package com.qualarel.kingspay.helpers

import com.obrenia.errorhandler.AppError

/**
 * The user has no phone number, which the payment needs.
 */
object MissingPhoneNumberError : AppError
