/*
 * Shows a started circular progress drawable inside a card that stays round. Init inflates the
 * layout, reads the colour and size attributes, then styles and sizes the image; onSizeChanged
 * keeps the corner radius at half the shorter side.
 */
package com.obrenia.errorhandler

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import kotlinx.android.synthetic.main.errorhandler_progress.view.*
import kotlin.math.min

class RoundProgressCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

    private val smallSize = 40
    private val largeSize = 56

    init {
        FrameLayout.inflate(context, R.layout.errorhandler_progress, this)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.errorhandler_RoundProgressCardView)
        val progressColor = attributes.getColor(R.styleable.errorhandler_RoundProgressCardView_errorhandler_progressColor, 0)
        // Size 1 selects the large style at 56dp; any other value, including the default 0, gives
        // the default style at 40dp.
        val progressSize = attributes.getInt(R.styleable.errorhandler_RoundProgressCardView_errorhandler_size, 0)
        attributes.recycle()

        val progressDrawable = CircularProgressDrawable(context)
        progressDrawable.setStyle(if(progressSize == 1) CircularProgressDrawable.LARGE else CircularProgressDrawable.DEFAULT)
        val progressActualSize = if(progressSize == 1) largeSize else smallSize
        // Converts dp to pixels: 56 at density 2.0 gives 112, truncated by toInt.
        val size  = (progressActualSize * this.resources.displayMetrics.density).toInt()

        // Colour 0 counts as unset, so the drawable keeps its own scheme, even for transparent
        // black.
        if(progressColor != 0)
            progressDrawable.setColorSchemeColors(progressColor)

        errorhandler_progress_image.setImageDrawable(progressDrawable)
        progressDrawable.start()
        errorhandler_progress_image.layoutParams.width = size
        errorhandler_progress_image.layoutParams.height = size
        errorhandler_progress_image.requestLayout()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A 100x80 card gets radius 40, so a square card becomes a circle.
        this.radius = min(w, h) / 2f
    }
}
