package com.obrenia.errorhandler

/**
 * Base type of every error the app passes on the left side of an Either and shows through
 * ErrorDisplayManager. Used as a value, AppError (also written DefaultError) is the generic error
 * that carries no detail; ErrorMessages shows it as an unknown issue.
 */
interface AppError {
    companion object DefaultError : AppError
}
