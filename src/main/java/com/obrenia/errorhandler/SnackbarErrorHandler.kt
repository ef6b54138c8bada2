/*
 * Shows errors as text in an indefinite Snackbar. A MessageFormatter produces the text, and a
 * non-null result decides both whether an error can be handled and what it says. Every show call
 * goes through one shared ErrorUpdates object that owns at most one Snackbar: the first update
 * creates it, later updates replace only its text, and dismissal clears it so the next update
 * builds a fresh one. Because update reports success, ErrorDisplayManager keeps reusing this
 * snackbar for consecutive errors from the same handler.
 */
package com.obrenia.errorhandler

import android.annotation.TargetApi
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.google.android.material.snackbar.Snackbar
import com.obrenia.errorhandler.error.NoPermissionsException

/**
 * Implementation of [ErrorHandler] that formats errors to text and shows them in Snackbar.
 */
class SnackbarErrorHandler<T>(
    private val textErrorHandler: MessageFormatter<T>,
    view: View,
    anchorView: View? = null
) : ErrorHandler<T> {

    /**
     * Declared before updates, so these checks run before the shared object is built.
     */
    init {
        checkNotNull(textErrorHandler, "textErrorHandler can not be null")
        checkNotNull(view, "view can not be null")
    }

    private val updates = object : ErrorUpdates<T> {
        private var snackbar: Snackbar? = null

        /**
         * Show action to dismiss current snackbar
         */
        private fun showDismissAction(error: T) {
            snackbar!!.setAction(R.string.errorhandler_snackbar_dismiss, View.OnClickListener {
                if (snackbar != null) {
                    snackbar!!.dismiss()
                    snackbar = null
                }
            })
            // A Snackbar holds a single action, so for a NoPermissionsException on Android M and
            // later the grant-permissions action replaces the dismiss action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (error is NoPermissionsException) {
                    showGrantPermissions(error.missingPermissions)
                }
            }
        }

        @TargetApi(value = Build.VERSION_CODES.M)
        private fun showGrantPermissions(missingPermissions: List<String>) {
            val context = view.context
            if (context is Activity) {
                val permissions = missingPermissions.toTypedArray()
                snackbar!!.setAction(R.string.errorhandler_snackbar_grant_permissions, View.OnClickListener {
                    // Sends the missing permissions to the Activity with request code 0xFFFD and
                    // then clears the snackbar; the results arrive in that Activity's permission
                    // callback.
                    ActivityCompat.requestPermissions(context, permissions, 0xFFFD)
                    dismiss()
                })
            }
        }

        override fun update(error: T): Boolean {
            val formattedText = textErrorHandler.format(error)
            if (formattedText != null) {
                if (snackbar == null) {
                    snackbar = Snackbar.make(view, formattedText, Snackbar.LENGTH_INDEFINITE)
                    // The text colour is forced to white only when the snackbar is created, and
                    // setText on later updates keeps it.
                    val textView = snackbar!!.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                    textView.setTextColor(Color.WHITE)
                } else {
                    snackbar!!.setText(formattedText)
                }
                if (anchorView != null) {
                    snackbar!!.setAnchorView(anchorView)
                }
                showDismissAction(error)
                snackbar!!.show()
                return true
            }
            return false
        }

        /**
         * Dismiss current snackbar
         */
        override fun dismiss() {
            if (snackbar != null) {
                snackbar!!.dismiss()
                snackbar = null
            }
        }
    }

    private fun checkNotNull(obj: Any?, message: String) {
        if (obj == null) {
            throw NullPointerException(message)
        }
    }

    override fun show(error: T): ErrorUpdates<T>? {
        updates.update(error)
        return updates
    }

    override fun canHandle(error: T): Boolean {
        return textErrorHandler.format(error) != null
    }
}
