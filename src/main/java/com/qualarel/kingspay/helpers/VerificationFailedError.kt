package com.qualarel.kingspay.helpers

import com.obrenia.errorhandler.AppError

/**
 * The BVN verification was refused.
 */
object VerificationFailedError : AppError
