/*
 * Data error holding one currency string, compared by value.
 */
package com.obrenia.errorhandler

data class CurrencyNotSupportedError(val currency: String) : AppError
