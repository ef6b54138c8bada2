/*
 * Shows NotYetLoadedError as the SwipeRefreshLayout's refreshing spinner: show turns refreshing
 * on, update accepts every later error, and dismiss turns refreshing off whoever started it.
 */
package com.obrenia.errorhandler

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshErrorHandler(private val swipeRefreshLayout: SwipeRefreshLayout) :  ErrorHandler<AppError> {
    override fun canHandle(error: AppError): Boolean =
        error is NotYetLoadedError

    override fun show(error: AppError): ErrorUpdates<AppError> {
        swipeRefreshLayout.isRefreshing = true

        return object : ErrorUpdates<AppError> {
            override fun update(error: AppError): Boolean = true

            override fun dismiss() {
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }
}
