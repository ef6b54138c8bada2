/*
 * Shows a failure as a retry placeholder inside a FrameLayout. The MessageFormatter decides both
 * whether an error is handled and what text appears. show inflates the placeholder and adds it to
 * the frame, and the returned ErrorUpdates keeps that view so later errors only change its text
 * and dismiss removes it. Each call to show adds a new placeholder.
 */
package com.qualarel.kingspay.util

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.tools.extensions.contextColor
import com.google.android.material.button.MaterialButton
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.ErrorHandler
import com.obrenia.errorhandler.ErrorUpdates
import com.obrenia.errorhandler.MessageFormatter
import androidx.transition.TransitionManager

class RetryPlaceholderErrorHandler<in T>(
    private val textErrorHandler: MessageFormatter<T>,
    private val frameLayout: FrameLayout,
    private val textColor: Int? = null,
    private val applyBackground: Boolean = false,
    private val retryClick: () -> Unit) : ErrorHandler<T> {

    override fun canHandle(it: T): Boolean {
        // An error is handled only when the formatter returns non-null text for it.
        return textErrorHandler.format(it)?.let { true } ?: false
    }

    override fun show(it: T): ErrorUpdates<T> {
        // The view is inflated with attachToRoot false so it takes the frame's layout params but
        // can be added explicitly after the transition starts.
        val placeholderView = LayoutInflater.from(frameLayout.context)
                .inflate(R.layout.placeholder_error_retry, frameLayout, false)

        // beginDelayedTransition must run before addView so the addition is animated.
        TransitionManager.beginDelayedTransition(frameLayout)
        frameLayout.addView(placeholderView)

        val textView: TextView = placeholderView.findViewById(IdResources.placeholder_error_text)
        val button: MaterialButton = placeholderView.findViewById(IdResources.placeholder_retry_button)

        if (applyBackground) {
            placeholderView.background = ColorDrawable(placeholderView.context.contextColor(R.color.background_primary_light_color))
        }
        if (textColor != null) {
            textView.setTextColor(textColor!!)
        }
        textView.text = textErrorHandler.format(it)
        // A click only invokes retryClick; removing the placeholder is left to dismiss.
        button.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                retryClick()
            }
        })

        return object : ErrorUpdates<T> {
            // Always returns true because the same placeholder can show any later message.
            override fun update(it: T): Boolean {
                textView.text = textErrorHandler.format(it)
                return true
            }

            override fun dismiss() {
                TransitionManager.beginDelayedTransition(frameLayout)
                frameLayout.removeView(placeholderView)
            }

        }
    }

}
