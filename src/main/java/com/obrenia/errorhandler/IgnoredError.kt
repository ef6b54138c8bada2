package com.obrenia.errorhandler

/**
 * An error that screens do not show.
 */
object IgnoredError : AppError
