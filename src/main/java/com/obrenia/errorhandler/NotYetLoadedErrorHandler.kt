/*
 * Shows an inflated placeholder inside the FrameLayout for NotYetLoadedError; update accepts any
 * later error without changing the view, and dismiss removes the view this show call added.
 */
package com.obrenia.errorhandler

import android.view.LayoutInflater
import android.widget.FrameLayout

class NotYetLoadedErrorHandler(private val frameLayout: FrameLayout) :  ErrorHandler<AppError> {
    override fun show(error: AppError) : ErrorUpdates<AppError>{
        // attachToRoot is false, so the view is returned and then added explicitly.
        val errorView =  LayoutInflater.from(frameLayout.context).inflate(R.layout.errorhandler_not_yet_loaded_error, frameLayout, false)
        frameLayout.addView(errorView)

        return object : ErrorUpdates<AppError> {
            override fun update(error: AppError): Boolean = true

            override fun dismiss() {
                frameLayout.removeView(errorView)
            }
        }
    }

    override fun canHandle(error: AppError): Boolean =
        error is NotYetLoadedError

}
