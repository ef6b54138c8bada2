package com.obrenia.errorhandler

/**
 * One way of displaying errors. ErrorDisplayManager asks each handler in turn and shows the error
 * with the first one whose canHandle returns true.
 */
interface ErrorHandler<in T> {
    fun canHandle(error: T): Boolean

    /**
     * Displays the error; the returned ErrorUpdates changes or removes what was shown.
     */
    fun show(error: T): ErrorUpdates<T>?
}
