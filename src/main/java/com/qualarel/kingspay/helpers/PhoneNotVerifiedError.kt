package com.qualarel.kingspay.helpers

import com.obrenia.errorhandler.AppError

/**
 * The server asks the user to verify the phone number first.
 */
object PhoneNotVerifiedError : AppError
