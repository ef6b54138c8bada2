package com.qualarel.kingspay.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import com.qualarel.kingspay.StyleableIds
import com.kingschat.kingspay.R

class KingsPayCameraField(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Kept for the view's lifetime because onDraw reads the corner radius from it on every draw,
     * so it must not be recycled.
     */
    private val styledAttributes: TypedArray = context.theme.obtainStyledAttributes(attrs, StyleableIds.KingsPayCameraField, 0, 0)

    /**
     * For previewing
     */
    private var backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The theme-aware getColor overload exists only from API 23. Both branches default to
        // transparent.
        color = styledAttributes.getColor(R.styleable.KingsPayCameraField_fieldBackgroundColor, if (Build.VERSION.SDK_INT >= 23) resources.getColor(android.R.color.transparent, context.theme) else resources.getColor(android.R.color.transparent))
        style = Paint.Style.FILL
    }

    /**
     * For making rect clear on live preview
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Erases the background to transparent so whatever is behind this view shows through the
        // rect.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.FILL
    }

    /**
     * For drawing the border of the cleared rect
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = styledAttributes.getColor(R.styleable.KingsPayCameraField_fieldStrokeColor, if (Build.VERSION.SDK_INT >= 23) resources.getColor(android.R.color.transparent, context.theme) else resources.getColor(android.R.color.transparent))
        strokeWidth = styledAttributes.getDimension(R.styleable.KingsPayCameraField_fieldStrokeWidth, 0f)
        style = Paint.Style.STROKE
    }


    // View variables
    private var cameraFieldRect: RectF? = null

    /**
     * With its own layer, CLEAR erases only this view's pixels instead of producing an opaque hole
     * over what is beneath.
     */
    init {
        // Render into an offscreen hardware layer
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Order matters: fill first, then clear the rect, then stroke, so the border is not
        // erased.
        canvas.drawPaint(backgroundPaint)

        // Defaults to 0, which gives square corners.
        val cornerRadius = styledAttributes.getDimension(R.styleable.KingsPayCameraField_fieldCornerRadius, 0f)

        // Until setCameraField is called, only the background is drawn.
        cameraFieldRect?.let {
            canvas.drawRoundRect(it, cornerRadius, cornerRadius, clearPaint)
            canvas.drawRoundRect(it, cornerRadius, cornerRadius, strokePaint)
        }
    }

    /**
     * Sets the color of the preview layer
     *
     * @param color the color to set
     */
    override fun setBackgroundColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    /**
     * Sets the [RectF] the live preview will be clear at
     *
     * @param viewFinderRect the [RectF] which holds the coordinates and size of the live preview
     */
    fun setCameraField(viewFinderRect: RectF) {
        // Coordinates are in this view's own canvas space.
        this.cameraFieldRect = viewFinderRect
        invalidate()
    }
}
