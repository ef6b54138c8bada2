/*
 * Wraps a throwable from image capture; implements AppError directly, not BaseError.
 */
package com.obrenia.errorhandler

data class ImageCaptureError(val throwable: Throwable) : AppError
