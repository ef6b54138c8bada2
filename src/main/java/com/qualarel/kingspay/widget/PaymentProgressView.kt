/*
 * Custom FrameLayout that shows a row of step indicators and draws translucent white lines between
 * them. The indicator count comes from the numberOfElements attribute, defaulting to 4; the
 * ImageViews are added in onFinishInflate, and extra ones are added by the setter. onLayout
 * measures the first indicator and spreads all of them evenly across the measured width. setStep
 * swaps each indicator's drawable to mark done, current and pending steps.
 */
package com.qualarel.kingspay.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import com.qualarel.kingspay.StyleableIds
import com.qualarel.kingspay.widget.e.CircleDrawable
import com.kingschat.kingspay.R

class PaymentProgressView : FrameLayout {
    /**
     * Set in onLayout from the first indicator's measured width and from the free width left over;
     * offsetOf reads both, so its result only holds after a layout pass.
     */
    private var elementWidth: Int = 0
    private var spacing: Int = 0
    /**
     * White at alpha 50 of 255, used only for the connecting lines in onDraw; readAttributes
     * creates it during construction, before any drawing.
     */
    private var paint: Paint? = null
    private var strokeWidth: Int = 0
    /**
     * Radius and stroke in pixels, read from dimension resources and passed to every
     * CircleDrawable built in setStep.
     */
    private var circleRadius: Float = 0.toFloat()
    /**
     * Indicator ImageViews in left-to-right order; onLayout and setStep index into it by position,
     * up to numberOfElements.
     */
    private val indicators = ArrayList<ImageView>()

    /**
     * Indicators are created in onFinishInflate from the value held then; a larger value set
     * after that adds the missing ones before the new layout.
     */
    var numberOfElements: Int = 0
        set(value) {
            field = value
            while (indicators.isNotEmpty() && indicators.size < value) {
                val imageView = ImageView(context)
                imageView.setImageResource(R.drawable.ic_circle_not_done)
                addView(imageView, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
                indicators.add(imageView)
            }
            requestLayout()
        }

    /**
     * Left edge of an indicator, index times (spacing + elementWidth); spacing 60 and width 30
     * give 0, 90, 180 and 270.
     */
    private fun offsetOf(index: Int): Int {
        return spacing * index + elementWidth * index
    }

    constructor(context: Context) : super(context) {
        readAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        readAttributes(context, attrs)
    }


    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // A FrameLayout skips onDraw by default; clearing this flag lets the connecting lines be
        // drawn.
        setWillNotDraw(false)
        paint = Paint()
        paint!!.color = Color.WHITE
        paint!!.alpha = 50
        // getDimensionPixelSize rounds the radius to whole pixels, while the stroke uses
        // getDimensionPixelOffset, which truncates.
        circleRadius = resources.getDimensionPixelSize(R.dimen.progress_circle_radius).toFloat()
        strokeWidth = resources.getDimensionPixelOffset(R.dimen.progress_circle_stroke)

        val values = context.obtainStyledAttributes(attrs, StyleableIds.PaymentProgressView)
        try {
            // 4 indicators when it is not set.
            numberOfElements = values.getInt(R.styleable.PaymentProgressView_numberOfElements, DEFAULT_ELEMENTS)
        } finally {
            // The TypedArray must be recycled even if reading it throws, hence the finally block.
            values.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Connect each pair of neighbouring indicators with a line
        val nChildren = childCount - 1
        for (i in 0 until nChildren) {
            val startChild = getChildAt(i)
            val endChild = getChildAt(i + 1)

            val lineY = (startChild.top + startChild.bottom / 2).toFloat()

            // Each line spans the gap from one child's right edge to the next child's left edge,
            // so n children get n - 1 lines, and none are drawn with fewer than two.
            canvas.drawLine(startChild.right.toFloat(), lineY, endChild.left.toFloat(), lineY, paint!!)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each indicator starts with the not-done circle until setStep replaces its drawable.
        for (i in 0 until numberOfElements) {
            val imageView = ImageView(context)
            imageView.setImageResource(R.drawable.ic_circle_not_done)
            addView(imageView, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))

            indicators.add(imageView)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val imageHeight: Int
        val imageView = indicators[0]

        // Only the first indicator is measured, with unconstrained width and height capped at this
        // view's measured height; its size is taken as the size of every indicator.
        imageView.measure(makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST))
        elementWidth = imageView.measuredWidth
        imageHeight = imageView.measuredHeight
        val width = measuredWidth
        // The free width is shared among the numberOfElements - 1 gaps, so the first indicator
        // sits at the left edge and the last ends at the right: width 300 and four indicators 30
        // wide give (300 - 120) / 3 = 60.
        spacing = (width - numberOfElements * elementWidth) / (numberOfElements - 1)

        for (i in 0 until numberOfElements) {
            // Every indicator is placed at the top of this view, imageHeight tall.
            indicators[i].layout(offsetOf(i), 0, offsetOf(i) + elementWidth, imageHeight)
        }
    }

    /**
     * Indicators before currentStep get a filled circle, the one at currentStep a stroked circle,
     * and later ones a translucent circle. With four indicators and currentStep 2, indices 0 and 1
     * are filled, 2 is stroked and 3 is translucent. A step of 0 fills none, and a step at or past
     * numberOfElements fills them all.
     */
    fun setStep(currentStep: Int) {
        for (i in 0 until numberOfElements) {
            val imageView = indicators[i]
            imageView.setImageDrawable(if (i < currentStep)
                CircleDrawable.filledCircle(circleRadius, strokeWidth)
            else if (i == currentStep)
                CircleDrawable.strokedCircle(circleRadius, strokeWidth)
            else
                CircleDrawable.translucentCircle(circleRadius, strokeWidth))
        }
    }

    companion object {
        private const val DEFAULT_ELEMENTS = 4
    }
}
