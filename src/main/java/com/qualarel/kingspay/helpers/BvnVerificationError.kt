/*
 * AppError carrying the list of field names reported for BVN verification.
 */
package com.qualarel.kingspay.helpers

import com.obrenia.errorhandler.AppError

data class BvnVerificationError(val fields: List<String>) : AppError
