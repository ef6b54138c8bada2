/*
 * Data error wrapping an IOException; equality compares that exception by reference.
 */
package com.obrenia.errorhandler

import java.io.IOException

data class NetworkError(val exception: IOException) : AppError
