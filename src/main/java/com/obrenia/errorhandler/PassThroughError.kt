package com.obrenia.errorhandler

/**
 * Errors after which a request is still sent, only without authorization.
 */
interface PassThroughError : AppError
