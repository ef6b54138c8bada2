/*
 * Covers a ViewGroup with a touch-blocking overlay for NotYetLoadedError, optionally tinted with
 * the window background colour and with existing children faded to half opacity. Show and dismiss
 * both animate through delayed transitions; dismiss removes the overlay and resets every remaining
 * child to full opacity.
 */
package com.obrenia.errorhandler

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager

class ViewGroupErrorHandler(
        private val viewGroup: ViewGroup,
        private val dimBackground: Boolean = true,
        private val dimChildren: Boolean = true
) : ErrorHandler<AppError> {
    override fun canHandle(error: AppError): Boolean =
            error is NotYetLoadedError

    override fun show(error: AppError): ErrorUpdates<AppError> {
        val errorView = LayoutInflater.from(viewGroup.context).inflate(R.layout.errorhandler_not_yet_loaded_error_with_background, viewGroup, false)
        // Keeps taps from falling through to the faded children beneath while the overlay is
        // shown.
        errorView.setOnTouchListener(ConsumeTouchListener)

        // If dimBackground is true, the overlay gets the window background colour at alpha 127 of
        // 255. If it is false, the background is set to null, which replaces any background from
        // the layout.
        val backgroundDrawable = if(dimBackground)
            ColorDrawable(errorView.context.getWindowBackgroundColor()).apply { alpha = 127 }
        else null
        errorView.background = backgroundDrawable

        // Begun before the alpha and addView changes so the transition animates both.
        TransitionManager.beginDelayedTransition(viewGroup)
        if(dimChildren)
            // Runs before addView, so the overlay itself keeps full opacity.
            for (i in 0 until viewGroup.childCount) viewGroup.getChildAt(i).alpha = 0.5f

        viewGroup.addView(errorView)

        return object : ErrorUpdates<AppError> {
            override fun update(error: AppError): Boolean = true

            override fun dismiss() {
                TransitionManager.beginDelayedTransition(viewGroup)
                viewGroup.removeView(errorView)
                // Runs after removal and whether or not dimChildren was set, so every remaining
                // child returns to 1.
                for (i in 0 until viewGroup.childCount) viewGroup.getChildAt(i).alpha = 1f
            }
        }
    }

    private fun Context.getWindowBackgroundColor(): Int {
        val typedArray: TypedArray = this.obtainStyledAttributes(
                intArrayOf(android.R.attr.windowBackground)
        )
        // Default 0 is returned when the theme leaves windowBackground undefined, giving a fully
        // transparent overlay.
        val color = typedArray.getColor(0, 0)
        typedArray.recycle()
        return color
    }

    // Consumes every touch on the overlay
    private object ConsumeTouchListener : View.OnTouchListener {
        override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean = true
    }
}
