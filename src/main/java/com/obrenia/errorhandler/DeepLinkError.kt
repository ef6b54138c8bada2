/*
 * Data error holding the missingFields list, compared by value.
 */
package com.obrenia.errorhandler

data class DeepLinkError(val missingFields: List<String>) : AppError
