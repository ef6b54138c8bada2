/*
 * Builds Material Snackbars with a custom background colour; only the error variant is public, and
 * it returns the Snackbar unshown, so the caller must call show().
 */
package com.qualarel.kingspay.widget

import android.view.View
import androidx.annotation.ColorInt
import com.google.android.material.snackbar.Snackbar
import com.kingschat.kingspay.R

object SnackbarFactory {
    private fun createSnackbar(view: View,
                               text: CharSequence,
                               length: Int,
                               @ColorInt backgroundColor: Int): Snackbar {
        val snackbar = Snackbar.make(view, text, length)
        // Colouring the Snackbar's root view replaces its default background.
        snackbar.view.setBackgroundColor(backgroundColor)
        return snackbar
    }

    fun createErrorSnackbar(view: View,
                            text: CharSequence,
                            duration: Int): Snackbar {
        val backgroundColor = view.resources.getColor(R.color.snackbar_error)

        return createSnackbar(view, text, duration, backgroundColor)
    }
}
