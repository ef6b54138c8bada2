package com.obrenia.errorhandler

/**
 * No usable search query has been entered yet.
 */
interface EmptyQueryError : AppError
