package com.obrenia.errorhandler

/**
 * Handle on an error that is on screen.
 */
interface ErrorUpdates<in T> {
    /**
     * Shows the next error in place. Returns false when it cannot, so the caller dismisses this
     * display and shows the error again.
     */
    fun update(error: T): Boolean

    fun dismiss()
}
