/*
 * Keeps a stack of text sizes so that typing can shrink the text through auto-sizing and deleting
 * brings back the size used before. A change that lengthens the text pushes the current size, then
 * turns uniform auto-sizing on if the view is wider than the minimum. A change that shortens it
 * turns auto-sizing off and pops one size back.
 */
package com.qualarel.kingspay.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import kotlin.math.roundToInt

class AutoResizeTextView @JvmOverloads constructor(context: Context,
                              attrs: AttributeSet? = null,
                              defStyle: Int = 0) :
        AppCompatTextView(context, attrs, defStyle) {

    private val sizes = ArrayList<Float>()
    /**
     * Read at construction, before any measure pass, so it starts at 0. Any measured width then
     * turns auto-sizing on until setMinWidthToResize raises it.
     */
    private var minWidthToResize = measuredWidth

    init {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, previousLength: Int, currentLength: Int) {
                // add textSize before char added
                if (previousLength < currentLength) {
                    // One entry per lengthening change, whatever its character count. Example: at
                    // 40px, typing "1" pushes 40. If auto-sizing then shrinks the text to 36,
                    // typing "2" pushes 36. Deleting "2" restores 36 and leaves [40].
                    sizes.add(textSize)
                }
                // char removed
                if (previousLength > currentLength) {
                    // Turn auto-sizing off
                    setAutoSizeTextTypeWithDefaults(TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                    // Set textSize before char has been added
                    if (!sizes.isEmpty()) {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, sizes.last())
                        sizes.removeAt(sizes.size - 1)
                    }
                }
                // Resize when char is added and width is bigger than minimum measured width
                if (previousLength < currentLength) {
                    if (measuredWidth > minWidthToResize) {
                        setAutoSizeTextTypeWithDefaults(TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                    }
                }
            }
        })
    }

    /**
     * Returns the live list, not a copy, so later typing changes what the caller holds.
     */
    fun getSizes(): List<Float> {
        return sizes
    }

    fun setMinWidthToResize(minWidthToResize: Float) {
        this.minWidthToResize = minWidthToResize.roundToInt()
    }

    /**
     * Appends to the current stack and applies the last given size; an empty list makes last()
     * throw.
     */
    fun setSize(sizes: List<Float>) {
        this.sizes.addAll(sizes)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, sizes.last())
    }
}
