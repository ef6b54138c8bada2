/*
 * Converts each text-change event from a text view into the view's full current text.
 */
package com.qualarel.kingspay.tools.extensions

import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent
import io.reactivex.functions.Function

internal object TextChangeMapper : Function<TextViewTextChangeEvent, String> {
    override fun apply(it: TextViewTextChangeEvent) = it.text.toString()
}
