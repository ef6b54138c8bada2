package com.qualarel.kingspay.util

import android.text.Editable
import android.text.TextWatcher

object ExpiryDateFormatter {

    fun newWatcher(): TextWatcher {
        return ExpiryDateTextWatcher()
    }

    private class ExpiryDateTextWatcher() : TextWatcher {
        // Adds the month/year slash after the second digit, or removes it again when it is already there
        override fun afterTextChanged(editable: Editable) {
            // Typing a third digit turns "123" into "12/3". Deleting back to "12/" drops the slash
            // to give "12". Both edits re-enter this method at lengths 4 and 2, so they do not
            // loop.
            if (editable.length == 3) {
                if (editable[2] != '/') {
                    editable.insert(2, "/")
                } else {
                    editable.delete(2, 3)
                }
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }
    }
}
