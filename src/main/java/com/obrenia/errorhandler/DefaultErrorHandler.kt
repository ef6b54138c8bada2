package com.obrenia.errorhandler

/**
 * A member of the sealed ErrorBase family with a single instance.
 */
object DefaultErrorHandler : ErrorBase()
