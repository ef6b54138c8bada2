package com.obrenia.errorhandler

/**
 * States that are shown as information (a hint panel) rather than as a failure.
 */
interface InfoError : AppError
