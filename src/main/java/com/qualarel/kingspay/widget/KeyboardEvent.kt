/*
 * Events a numeric keyboard emits: a digit, free text, delete, or dot.
 */
package com.qualarel.kingspay.widget

sealed class KeyboardEvent {
    class Digit(val digit: Int) : KeyboardEvent()
    class Text(val value: String) : KeyboardEvent()

    object Delete : KeyboardEvent()
    object Dot : KeyboardEvent()
}
