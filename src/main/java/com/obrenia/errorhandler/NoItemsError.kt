package com.obrenia.errorhandler

/**
 * A list or a required input is empty.
 */
object NoItemsError : AppError
