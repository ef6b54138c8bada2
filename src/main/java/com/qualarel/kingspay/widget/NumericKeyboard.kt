/*
 * Custom LinearLayout that inflates a twelve-key numeric pad and turns its button clicks into one
 * stream of KeyboardEvent values. The constructor inflates the layout into itself and collects the
 * twelve buttons, which setEnable switches together. keyEvents merges one click stream per button,
 * each mapped by a fixed, stateless mapper object, so subscribers see digits 0 to 9, delete and
 * dot in the order they are tapped.
 */
package com.qualarel.kingspay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.tools.extensions.setInvisible
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding3.view.clicks
import com.kingschat.kingspay.R
import io.reactivex.Observable
import io.reactivex.functions.Function

class NumericKeyboard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
        LinearLayout(context, attrs, defStyleAttr) {
    /**
     * All twelve keys, in the order 1 to 9, then 0, delete and dot; setEnable acts on every entry,
     * including the dot key whether or not hideDotButton was called.
     */
    private val buttons: List<MaterialButton>

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated buttons become children of this view; the
        // findViewById lookups below depend on that and would find none of the ids if they ran
        // before inflating.
        inflater.inflate(R.layout.widget_numeric_keyboard, this, true)

        buttons = listOf(findViewById(IdResources.button1), findViewById(IdResources.button2),
                findViewById(IdResources.button3), findViewById(IdResources.button4),
                findViewById(IdResources.button5), findViewById(IdResources.button6),
                findViewById(IdResources.button7), findViewById(IdResources.button8),
                findViewById(IdResources.button9), findViewById(IdResources.button0),
                findViewById(IdResources.button_delete), findViewById(IdResources.button_dot))
    }

    /**
     * Only the dot key is affected; it stays in buttons, and its click stream is still merged in
     * keyEvents.
     */
    fun hideDotButton() {
        val button = findViewById<Button>(IdResources.button_dot)
        button.setInvisible()
    }

    /**
     * Builds a fresh merged stream on every call. share() lets several subscribers of one returned
     * stream reuse a single set of click listeners, and drops them once every subscriber disposes.
     * Because RxBinding's clicks() installs the view's one OnClickListener, subscribing to streams
     * from two separate calls leaves only the latest listener on each button, so keep and share
     * one returned stream.
     */
    fun keyEvents(): Observable<KeyboardEvent> {
        return Observable.mergeArray(findViewById<Button>(IdResources.button1).clicks().map(OneTapMapper),
                findViewById<Button>(IdResources.button2).clicks().map(TwoTapMapper),
                findViewById<Button>(IdResources.button3).clicks().map(ThreeTapMapper),
                findViewById<Button>(IdResources.button4).clicks().map(FourTapMapper),
                findViewById<Button>(IdResources.button5).clicks().map(FiveTapMapper),
                findViewById<Button>(IdResources.button6).clicks().map(SixTapMapper),
                findViewById<Button>(IdResources.button7).clicks().map(SevenTapMapper),
                findViewById<Button>(IdResources.button8).clicks().map(EightTapMapper),
                findViewById<Button>(IdResources.button9).clicks().map(NineTapMapper),
                findViewById<Button>(IdResources.button0).clicks().map(ZeroTapMapper),
                findViewById<Button>(IdResources.button_delete).clicks().map(DeleteTapMapper),
                findViewById<Button>(IdResources.button_dot).clicks().map(DotTapMapper)).share()
    }

    /**
     * Applies the same enabled state to all twelve keys; disabled buttons produce no clicks, so
     * the stream from keyEvents stays silent while this is false.
     */
    fun setEnable(isEnabled: Boolean) {
        buttons.forEach { it.isEnabled = isEnabled }
    }

    /**
     * Each digit mapper ignores the Unit click value and returns a fixed event. Digit is a plain
     * class, so every tap yields a new instance and two Digit(1) events are not equal; compare the
     * digit field instead.
     */
    private object OneTapMapper : Function<Unit, KeyboardEvent.Digit> {
        override fun apply(t: Unit): KeyboardEvent.Digit {
            return KeyboardEvent.Digit(1)
        }
    }

    private object TwoTapMapper : Function<Unit, KeyboardEvent.Digit> {
        override fun apply(t: Unit): KeyboardEvent.Digit {
            return KeyboardEvent.Digit(2)
        }
    }

    private object ThreeTapMapper : Function<Unit, KeyboardEvent.Digit> {
        override fun apply(t: Unit): KeyboardEvent.Digit {
            return KeyboardEvent.Digit(3)
        }
    }

    private object FourTapMapper : Function<Unit, KeyboardEvent.Digit> {
        override fun apply(t: Unit): KeyboardEvent.Digit {
            return KeyboardEvent.Digit(4)
        }
    }

    private object FiveTapMapper : Function<Unit, KeyboardEvent.Digit> {
        override fun apply(t: Unit): KeyboardEvent.Digit {
            return KeyboardEvent.Digit(5)
        }
    }

    private object SixTapMapper : Function<Unit, KeyboardEvent.Digit> {
        override fun apply(t: Unit): KeyboardEvent.Digit {
            return KeyboardEvent.Digit(6)
        }
    }

    private object SevenTapMapper : Function<Unit, KeyboardEvent.Digit> {
        override fun apply(t: Unit): KeyboardEvent.Digit {
            return KeyboardEvent.Digit(7)
        }
    }

    private object EightTapMapper : Function<Unit, KeyboardEvent.Digit> {
        override fun apply(t: Unit): KeyboardEvent.Digit {
            return KeyboardEvent.Digit(8)
        }
    }

    private object NineTapMapper : Function<Unit, KeyboardEvent.Digit> {
        override fun apply(t: Unit): KeyboardEvent.Digit {
            return KeyboardEvent.Digit(9)
        }
    }

    private object ZeroTapMapper : Function<Unit, KeyboardEvent.Digit> {
        override fun apply(t: Unit): KeyboardEvent.Digit {
            return KeyboardEvent.Digit(0)
        }
    }

    /**
     * Delete and Dot are objects, so this mapper and the dot mapper return the same singleton on
     * every tap, and subscribers can match them by identity.
     */
    private object DeleteTapMapper : Function<Unit, KeyboardEvent.Delete> {
        override fun apply(t: Unit): KeyboardEvent.Delete {
            return KeyboardEvent.Delete
        }
    }

    private object DotTapMapper : Function<Unit, KeyboardEvent.Dot> {
        override fun apply(t: Unit): KeyboardEvent.Dot {
            return KeyboardEvent.Dot
        }
    }
}
