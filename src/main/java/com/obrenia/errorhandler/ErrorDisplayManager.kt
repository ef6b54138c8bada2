package com.obrenia.errorhandler

import org.funktionale.option.Option

/**
 * Implementation for showing errors from error result. This implementation must be used from single source
 * because it remembers last ErrorUpdates and reuses them if the same handler can update them.
 *
 * List of handlers will be used for receiving ErrorUpdates. First handler that can handle the error will be used.
 */
class ErrorDisplayManager<T>(errorHandlers: List<ErrorHandler<T>>) {

    private val handlers: List<ErrorHandler<T>>
    /**
     * lastHandler and pendingUpdates are set and cleared together. A non-null lastHandler always
     * has non-null pendingUpdates.
     */
    private var lastHandler: ErrorHandler<in T>? = null
    private var pendingUpdates: ErrorUpdates<in T>? = null

    init {
        handlers = errorHandlers
    }

    fun show(error: T?) {
        // A null error means "no error": dismiss what is shown and reset. If nothing is shown,
        // this does nothing.
        if (error == null) {
            if (pendingUpdates != null) {
                pendingUpdates!!.dismiss()
                pendingUpdates = null
                lastHandler = null
            }
        } else {
            for (nextHandler in handlers) {
                if (nextHandler.canHandle(error)) {
                    // If last error handler is same then try perform an update instead of create new one
                    if (lastHandler === nextHandler) {
                        // When the same handler matches again, an in-place update is tried first.
                        // A false result falls through to dismiss and show again.
                        if (pendingUpdates == null) {
                            throw IllegalStateException("lastErrorUpdates can not be null when lastErrorHandler is not null")
                        }
                        // If update was successful then we don't need to do anything
                        if (pendingUpdates!!.update(error)) {
                            return
                        }
                    }
                    // The old display is dismissed before the new one is shown, so at most one is
                    // visible.
                    if (pendingUpdates != null) {
                        pendingUpdates!!.dismiss()
                        pendingUpdates = null
                    }
                    // If last handler is another one then replace it
                    lastHandler = nextHandler
                    pendingUpdates = nextHandler.show(error)
                    if (pendingUpdates == null) {
                        throw NullPointerException("ErrorUpdates can not be null")
                    }
                    return
                }
            }
            // Throws when no handler accepts the error, rather than dropping it silently.
            throw RuntimeException("Could not display error: $error")
        }
    }

    fun showOptionError(error: Option<out T>) {
        // Unwraps the result. A null value dismisses the current error.
        show(error.orNull())
    }
}
