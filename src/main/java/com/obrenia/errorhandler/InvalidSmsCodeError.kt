package com.obrenia.errorhandler

/**
 * Firebase rejected the SMS code (invalid credentials).
 */
object InvalidSmsCodeError : ErrorBase()
