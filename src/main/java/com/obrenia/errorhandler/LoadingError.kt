package com.obrenia.errorhandler

/**
 * Emitted while a request runs, before its result arrives.
 */
object LoadingError : NotYetLoadedError
