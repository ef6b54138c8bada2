/*
 * Builds text in which the first occurrence of a substring is clickable and styled without an
 * underline.
 */
package com.qualarel.kingspay.util

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

object TextSpans {

    interface OnClickListener {
        fun onClick()
    }

    /**
     * updateDrawState deliberately skips super, so the span keeps the text's own color and applies
     * no underline; callers add a color span instead.
     */
    abstract class NoUnderlineClickableSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    class ClickListenerSpan(private val onClickListener: OnClickListener) : NoUnderlineClickableSpan() {
        override fun onClick(widget: View) {
            onClickListener.onClick()
        }
    }

    /**
     * clickablePart must appear in wholeText, because a missing part gives start -1. Only its
     * first occurrence is styled. With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge
     * falls outside the spans. The spans receive clicks only when the TextView uses a movement
     * method such as LinkMovementMethod.
     */
    private fun buildSpannable(
        wholeText: CharSequence,
        clickablePart: CharSequence,
        styles: List<CharacterStyle>,
        onClickListener: OnClickListener): SpannableString {

        val start = StringBuffer(wholeText).indexOf(clickablePart.toString())
        val end = start + clickablePart.length

        val spannableString = SpannableString(wholeText)
        spannableString.setSpan(ClickListenerSpan(onClickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        styles.forEach {
            spannableString.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    fun createColoredClickableText(
        wholeText: CharSequence,
        clickablePart: CharSequence,
        color: Int,
        onClickListener: OnClickListener): SpannableString {

        return buildSpannable(wholeText, clickablePart, listOf(ForegroundColorSpan(color)), onClickListener)
    }
}
