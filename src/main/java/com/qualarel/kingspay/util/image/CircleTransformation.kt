/*
 * Picasso transformation that crops a bitmap to its centred square and draws it as a circle, with
 * an optional ring in the given colour. The key includes colour and stroke width, so each
 * combination is cached as its own variant.
 */
package com.qualarel.kingspay.util.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

class CircleTransformation constructor(private val color: Int = Color.WHITE, private val strokeWidth: Float = 0f) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = Math.min(source.width, source.height)

        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap may hand back the source itself when the crop covers the whole image, so
        // the source is recycled only when a separate square was made.
        if (squaredBitmap != source) {
            source.recycle()
        }

        val bitmap = Bitmap.createBitmap(size, size, source.config)

        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            isAntiAlias = true
            shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val paintStroke = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@CircleTransformation.strokeWidth
            color = this@CircleTransformation.color
        }

        val r = size / 2f
        canvas.apply {
            drawCircle(r, r, r, paint)
            // A stroke is drawn centred on its path, so the radius shrinks by half the width to
            // keep the ring inside the bitmap; e.g. size 100 and width 4 give radius 48.
            if (strokeWidth > 0f) drawCircle(r, r, r - (strokeWidth / 2f), paintStroke)
        }
        squaredBitmap.recycle()
        return bitmap
    }

    override fun key(): String {
        return "circle(color=$color, strokeWidth=$strokeWidth)"
    }
}
