/*
 * Extends the ZBar scanner view with a styled square viewfinder and a message text pinned below
 * the scanning frame. createViewFinderView builds the viewfinder and registers a listener so
 * frame-rect changes re-size the message. setupCameraPreview then sets up and adds the message
 * view. setFrameRectBounds shrinks the requested frame so the message fits, then passes it to the
 * viewfinder. viewFinderView is lateinit, so updateMessageHeight and setFrameRectBounds need
 * createViewFinderView to have run first.
 */
package com.qualarel.kingspay.view.payment.qrcodereader

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.qualarel.kingspay.tools.extensions.dpToPx
import com.kingschat.kingspay.R
import me.dm7.barcodescanner.core.CameraWrapper
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zbar.ZBarScannerView

class CustomZBarScannerView(context: Context, attrs: AttributeSet? = null) : ZBarScannerView(context, attrs) {

    private lateinit var viewFinderView: ViewFinderView
    /**
     * Created eagerly, but it only gets layout params and becomes a child in setupCameraPreview.
     */
    private val messageView = TextView(context)

    /**
     * Makes the message fill the strip between the framing rect's bottom and this view's bottom;
     * for example, view height 1000 and rect bottom 880 give 120. It is skipped when the strip is
     * not positive, when layoutParams are still unset before setupCameraPreview, or when the rect
     * is empty.
     */
    private fun updateMessageHeight() {
        val height = height - viewFinderView.getFramingRect().bottom
        if (height > 0 && messageView.layoutParams != null && !viewFinderView.getFramingRect().isEmpty) {
            messageView.layoutParams.height = height
            messageView.requestLayout()
        }
    }

    override fun createViewFinderView(context: Context): IViewFinder {
        viewFinderView = ViewFinderView(context)
        viewFinderView.setBorderColor(ContextCompat.getColor(context, android.R.color.white))
        viewFinderView.setLaserColor(ContextCompat.getColor(context, android.R.color.transparent))
        viewFinderView.setLaserEnabled(false)
        viewFinderView.setBorderStrokeWidth(dpToPx(1))
        viewFinderView.setBorderLineLength(0)
        viewFinderView.setMaskColor(ContextCompat.getColor(context, R.color.transparent_shade))
        viewFinderView.setBorderCornerRounded(true)
        viewFinderView.setBorderCornerRadius(dpToPx(26))
        viewFinderView.setSquareViewFinder(true)
        viewFinderView.setViewFinderOffset(0)

        // Keeps the message height in step whenever the viewfinder reports a new frame rect.
        viewFinderView.onFrameRectChangedListener = object : ViewFinderView.OnFrameRectChangedListener {

            override fun onFrameRectChanged(frameRect: Rect) {
                updateMessageHeight()
            }
        }
        return viewFinderView
    }

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets? {
        // Every child gets the same insets, and they are returned unchanged instead of being
        // consumed here.
        for (i in 0 until childCount) {
            getChildAt(i).dispatchApplyWindowInsets(insets)
        }

        return insets
    }

    /**
     * Mutates the caller's rect. It lifts the bottom so the message's measured height fits below.
     * For example, height 1000, message 120 and rect.bottom 950 give rect.bottom 880.
     */
    fun setFrameRectBounds(rect: Rect) {
        // The width is an upper bound and the height is unbounded, so measuredHeight is the
        // wrapped text's natural height.
        messageView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        if (height - rect.bottom < messageView.measuredHeight) {
            rect.bottom = height - messageView.measuredHeight
        }
        viewFinderView.setFrameRectBounds(rect)
    }

    override fun setupCameraPreview(cameraWrapper: CameraWrapper?) {
        super.setupCameraPreview(cameraWrapper)
        // The height starts at 0 until updateMessageHeight sets it; Gravity.BOTTOM keeps the
        // message at the bottom of this view.
        messageView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM)
        messageView.text = context.getString(R.string.qr_code_reader_message)
        messageView.gravity = Gravity.CENTER
        // The single-argument setTextAppearance exists only from API 23, so older devices use the
        // Context overload.
        if (Build.VERSION.SDK_INT >= 23) {
            messageView.setTextAppearance(R.style.TextAppearance_Title_Light)
        } else {
            messageView.setTextAppearance(context, R.style.TextAppearance_Title_Light)
        }
        // Runs before addView so a frame rect that is already set gives the message its height at
        // once.
        updateMessageHeight()
        addView(messageView)

    }
}
