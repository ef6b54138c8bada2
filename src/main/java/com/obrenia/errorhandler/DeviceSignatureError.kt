package com.obrenia.errorhandler

/**
 * No device signature (installation id) could be obtained.
 */
object DeviceSignatureError : AppError
