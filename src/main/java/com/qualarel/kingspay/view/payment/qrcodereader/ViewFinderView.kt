/*
 * Replaces the base view finder's framing rectangle with a centered square and draws its border
 * and the surrounding mask as Paths. The square's side is the smaller dimension of bounds passed
 * to setFrameRectBounds, which stores them, recomputes through updateFramingRect and redraws. Each
 * recomputation hands the new square to onFrameRectChangedListener. Border and mask both trace the
 * same outline from setViewFinderBorderPathLines, straight or rounded per the corner setters.
 * Until a non-empty square exists, no border is drawn and the mask covers the whole canvas.
 */
package com.qualarel.kingspay.view.payment.qrcodereader

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet

import me.dm7.barcodescanner.core.ViewFinderView as BarcodeViewFinderView

class ViewFinderView(context: Context, attrs: AttributeSet? = null) : BarcodeViewFinderView(context, attrs) {
	/**
	 * Stays empty until the first updateFramingRect with a laid-out view; both draw methods test
	 * it with isEmpty.
	 */
	private var framingRect: Rect = Rect()
	private var frameRectBounds: Rect = Rect()

	/**
	 * Receives the live framingRect instance, which is replaced, not mutated, on the next
	 * recomputation.
	 */
	var onFrameRectChangedListener: OnFrameRectChangedListener? = null
	private var cornerRounded: Boolean = false
	private var cornerRadius: Int = 0

	interface OnFrameRectChangedListener {
		fun onFrameRectChanged(rect: Rect)
	}

	/**
	 * The outline of the frame runs clockwise on screen while the outer canvas edge is traced the
	 * other way, so under the default winding fill the frame's interior is left unpainted.
	 */
	private fun createMaskPath(width: Int, height: Int): Path {
		val path = Path()
		path.moveTo(0f, 0f)
		if (cornerRounded) {
			path.lineTo(0f, framingRect.top + cornerRadius.toFloat())
			path.lineTo(framingRect.left.toFloat(), framingRect.top + cornerRadius.toFloat())
			setViewFinderBorderPathLines(path)
			path.lineTo(0f, framingRect.top + cornerRadius.toFloat())
		} else {
			path.lineTo(0f, framingRect.top.toFloat())
			path.lineTo(framingRect.left.toFloat(), framingRect.top.toFloat())
			setViewFinderBorderPathLines(path)
			path.lineTo(0f, framingRect.top.toFloat())
		}

		path.lineTo(0f, height.toFloat())
		path.lineTo(width.toFloat(), height.toFloat())
		path.lineTo(width.toFloat(), 0f)
		path.lineTo(0f, 0f)
		path.close()
		return path
	}

	/**
	 * Builds a new closed Path on every read, so a change to the radius or rounding shows on the
	 * next draw.
	 */
	private val viewFinderBorderPath: Path
		get() {
			val path = Path()
			setViewFinderBorderPathLines(path)
			path.close()
			return path
		}

	/**
	 * Starts with moveTo, so the outline begins a new contour in the given path. In the rounded
	 * case each corner is a 90-degree arc inside a box cornerRadius on a side; arcTo with
	 * forceMoveTo false joins each arc to the previous point with a line.
	 */
	private fun setViewFinderBorderPathLines(path: Path) {
		if (cornerRounded) {
			path.moveTo(framingRect.left.toFloat(), framingRect.top + cornerRadius.toFloat())
			path.arcTo(
					framingRect.left.toFloat(),
					framingRect.top.toFloat(),
					framingRect.left + cornerRadius.toFloat(),
					framingRect.top + cornerRadius.toFloat(),
					180f,
					90f,
					false)
			path.lineTo(framingRect.right - cornerRadius.toFloat(), framingRect.top.toFloat())
			path.arcTo(framingRect.right - cornerRadius.toFloat(), framingRect.top.toFloat(), framingRect.right.toFloat(), framingRect.top + cornerRadius.toFloat(), 270f, 90f, false)
			path.lineTo(framingRect.right.toFloat(), framingRect.bottom - cornerRadius.toFloat())
			path.arcTo(
					framingRect.right - cornerRadius.toFloat(),
					framingRect.bottom - cornerRadius.toFloat(),
					framingRect.right.toFloat(),
					framingRect.bottom.toFloat(),
					0f,
					90f,
					false)
			path.lineTo(framingRect.left + cornerRadius.toFloat(), framingRect.bottom.toFloat())
			path.arcTo(
					framingRect.left.toFloat(),
					framingRect.bottom - cornerRadius.toFloat(),
					framingRect.left + cornerRadius.toFloat(),
					framingRect.bottom.toFloat(),
					90f,
					90f,
					false)
			path.lineTo(framingRect.left.toFloat(), framingRect.top + cornerRadius.toFloat())
		} else {
			path.moveTo(framingRect.left.toFloat(), framingRect.top.toFloat())
			path.lineTo(framingRect.right.toFloat(), framingRect.top.toFloat())
			path.lineTo(framingRect.right.toFloat(), framingRect.bottom.toFloat())
			path.lineTo(framingRect.left.toFloat(), framingRect.bottom.toFloat())
			path.lineTo(framingRect.left.toFloat(), framingRect.top.toFloat())
		}
	}

	override fun updateFramingRect() {
		// Before layout the previous framingRect is kept and the listener is not called.
		if (width > 0 && height > 0) {
			super.updateFramingRect()
			// frameRectBounds starts as an empty Rect, so size is 0 until bounds are supplied.
			// Example: bounds 600x400 in a 1080x1920 view give size 400, left 340, top 760 and
			// framingRect (340, 760, 740, 1160).
			val size = Math.min(frameRectBounds.width(), frameRectBounds.height())
			val left = (width - size) / 2
			val top = (height - size) / 2
			framingRect = Rect(left, top, width - left, height - top)
			onFrameRectChangedListener?.onFrameRectChanged(framingRect)
		}
	}

	override fun drawViewFinderBorder(canvas: Canvas) {
		// No border when the square is empty, such as before layout or with empty bounds.
		if (!framingRect.isEmpty) {
			canvas.drawPath(viewFinderBorderPath, mBorderPaint)
		}
	}

	override fun drawViewFinderMask(canvas: Canvas) {
		val width = canvas.width
		val height = canvas.height

		// Without a frame there is no hole to cut, so the whole canvas gets the mask color.
		if (!framingRect.isEmpty) {
			canvas.drawPath(createMaskPath(width, height), mFinderMaskPaint)
		} else {
			canvas.drawColor(mFinderMaskPaint.color)
		}
	}

	/**
	 * Returns the current instance, not a copy. updateFramingRect() replaces it, so a held
	 * reference goes stale after recomputation.
	 */
	override fun getFramingRect(): Rect {
		return framingRect
	}

	/**
	 * Only stores the value; nothing is recomputed or invalidated here, so it shows on the next
	 * draw.
	 */
	override fun setBorderCornerRadius(radius: Int) {
		cornerRadius = radius
	}

	override fun setBorderCornerRounded(rounded: Boolean) {
		cornerRounded = rounded
	}

	/**
	 * The Rect is kept by reference, so later changes to it take effect on the next updateFramingRect() call.
	 */
	fun setFrameRectBounds(rect: Rect) {
		frameRectBounds = rect
		updateFramingRect()
		invalidate()
	}
}
