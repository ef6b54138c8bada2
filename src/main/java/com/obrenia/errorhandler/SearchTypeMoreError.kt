package com.obrenia.errorhandler

/**
 * The search query is too short.
 */
object SearchTypeMoreError : AppError
