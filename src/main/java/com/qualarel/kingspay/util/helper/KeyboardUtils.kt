package com.qualarel.kingspay.util.helper

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /**
     * Hides the soft keyboard of the activity's window, whichever view has focus. A null activity
     * (a fragment that is not attached) does nothing.
     */
    fun hideKeyboard(activity: Activity?) {
        if (activity == null) return
        inputMethodManager(activity).hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }

    /**
     * Focuses view and shows the keyboard for it.
     */
    fun showKeyboard(view: View, activity: Activity?) {
        if (activity == null) return
        view.requestFocus()
        inputMethodManager(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Shows the keyboard when it is hidden and hides it when it is shown; it types into the view
     * that has focus.
     */
    fun toggleKeyboard(activity: Activity) {
        inputMethodManager(activity).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    private fun inputMethodManager(context: Context): InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
