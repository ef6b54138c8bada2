package com.obrenia.errorhandler

/**
 * The device signature is not known to the server.
 */
object UnknownDeviceSignatureError : AppError
