/*
 * Renders an error as formatted text in a view added to a FrameLayout; canHandle accepts an error
 * only when the formatter returns non-null text, and the returned updates rewrite that text or
 * remove the view.
 */
package com.obrenia.errorhandler

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

/**
 * ErrorHandler to be used with errors that can be formatted purely into text.
 *
 * The resulting handled error view just contains text provided by the formatter
 */
class TextErrorViewFactory<T>(
        private val textErrorHandler: MessageFormatter<T>,
        private val frameLayout: FrameLayout,
        private val textColor: Int? = null
) : ErrorHandler<T> {

    override fun show(error: T) : ErrorUpdates<T>{
        val errorView = LayoutInflater.from(frameLayout.context).inflate(R.layout.errorhandler_default_error, frameLayout, false)
        frameLayout.addView(errorView)

        val textViewError = errorView.findViewById<TextView>(R.id.errorhandler_default_error_text)
        // The colour is set only when given; otherwise the layout's text colour stays.
        textColor?.let { colorInt ->
            textViewError.setTextColor(colorInt)
        }
        textViewError.text = textErrorHandler.format(error)

        return object : ErrorUpdates<T> {
            // Reformats the existing view instead of inflating again, always reporting the update
            // as accepted.
            override fun update(error: T): Boolean {
                textViewError.text = textErrorHandler.format(error)
                return true
            }

            override fun dismiss() {
                frameLayout.removeView(errorView)
            }
        }
    }

    /**
     * The formatter runs here and again in show and on each update.
     */
    override fun canHandle(error: T): Boolean {
        return textErrorHandler.format(error) != null
    }

}
