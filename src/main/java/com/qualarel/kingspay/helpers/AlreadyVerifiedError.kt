package com.qualarel.kingspay.helpers

import com.obrenia.errorhandler.AppError

/**
 * The verification asked for has already been done; screens treat it as a success.
 */
interface AlreadyVerifiedError : AppError
