/*
 * Shows a matched error as an AlertDialog whose title and message are fixed at construction, not
 * taken from the error. canHandle matches the error by runtime class, and show builds and displays
 * the dialog and wraps it in an ErrorUpdates whose update always refuses. Because of that,
 * ErrorDisplayManager dismisses the dialog and builds a new one for each later error.
 */
package com.obrenia.errorhandler

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Error handler that will be use dialog for displaying errors.
 *
 */
class DialogErrorHandler<E : T, T>(
    private val error: Class<E>,
    private val title: String,
    private val message: String,
    private val context: Context,
    val dismiss: (dialog: DialogInterface) -> Unit
) : ErrorHandler<T> {

    override fun show(error: T): ErrorUpdates<T>? {

        val dialog = AlertDialog.Builder(context, R.style.errorhandler_AlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, DismissClickListener)
            .setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {
                    // Runs on every dismissal, including the OK button and ErrorUpdates.dismiss,
                    // so the callback fires in each case.
                    dismiss.invoke(dialog!!)
                }

            })
            .show()

        return DialogErrorUpdates(dialog)
    }

    override fun canHandle(error: T): Boolean {
        return this.error.isInstance(error)
    }

    private class DialogErrorUpdates<T>(private val dialog: AlertDialog) : ErrorUpdates<T> {
        override fun update(error: T): Boolean {
            return false
        }

        override fun dismiss() {
            dialog.dismiss()
        }
    }

    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

}
