// Stand-in for dm7 barcodescanner's ViewFinderView: a View that darkens the preview around a centred framing rect and draws corner lines (and an optional laser line) on its edge.
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ViewFinderView extends View implements IViewFinder {

    private static final float SQUARE_FRACTION = 0.625f;
    private static final float LANDSCAPE_WIDTH_FRACTION = 0.625f;
    private static final float PORTRAIT_WIDTH_FRACTION = 0.75f;

    private Rect mFramingRect;

    protected Paint mLaserPaint;
    protected Paint mFinderMaskPaint;
    protected Paint mBorderPaint;
    protected int mBorderLineLength;
    protected boolean mSquareViewFinder;
    private boolean mIsLaserEnabled;
    private int mViewFinderOffset;

    public ViewFinderView(Context context) {
        super(context);
        init();
    }

    public ViewFinderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    /**
     * This stub fixes the default colours, the stroke width and the line length in code, while the
     * library's view finder reads its defaults from its own resources.
     */
    private void init() {
        mLaserPaint = new Paint();
        mLaserPaint.setColor(Color.RED);
        mLaserPaint.setStyle(Paint.Style.FILL);

        mFinderMaskPaint = new Paint();
        mFinderMaskPaint.setColor(Color.argb(0x60, 0, 0, 0));

        mBorderPaint = new Paint();
        mBorderPaint.setColor(Color.GREEN);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(4);
        mBorderPaint.setAntiAlias(true);

        mBorderLineLength = 60;
    }

    @Override
    public void setLaserColor(int laserColor) {
        mLaserPaint.setColor(laserColor);
    }

    @Override
    public void setMaskColor(int maskColor) {
        mFinderMaskPaint.setColor(maskColor);
    }

    @Override
    public void setBorderColor(int borderColor) {
        mBorderPaint.setColor(borderColor);
    }

    @Override
    public void setBorderStrokeWidth(int borderStrokeWidth) {
        mBorderPaint.setStrokeWidth(borderStrokeWidth);
    }

    @Override
    public void setBorderLineLength(int borderLineLength) {
        mBorderLineLength = borderLineLength;
    }

    @Override
    public void setLaserEnabled(boolean isLaserEnabled) {
        mIsLaserEnabled = isLaserEnabled;
    }

    @Override
    public void setBorderCornerRounded(boolean isBorderCornersRounded) {
        mBorderPaint.setStrokeJoin(isBorderCornersRounded ? Paint.Join.ROUND : Paint.Join.BEVEL);
    }

    @Override
    public void setBorderCornerRadius(int borderCornersRadius) {
        mBorderPaint.setPathEffect(new CornerPathEffect(borderCornersRadius));
    }

    @Override
    public void setSquareViewFinder(boolean isSquareViewFinder) {
        mSquareViewFinder = isSquareViewFinder;
    }

    @Override
    public void setViewFinderOffset(int offset) {
        mViewFinderOffset = offset;
    }

    @Override
    public Rect getFramingRect() {
        return mFramingRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getFramingRect() == null) {
            return;
        }
        drawViewFinderMask(canvas);
        drawViewFinderBorder(canvas);
        if (mIsLaserEnabled) {
            drawLaser(canvas);
        }
    }

    /** Darkens everything outside the framing rect. */
    public void drawViewFinderMask(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Rect framingRect = getFramingRect();
        canvas.drawRect(0, 0, width, framingRect.top, mFinderMaskPaint);
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, mFinderMaskPaint);
        canvas.drawRect(framingRect.right + 1, framingRect.top, width, framingRect.bottom + 1, mFinderMaskPaint);
        canvas.drawRect(0, framingRect.bottom + 1, width, height, mFinderMaskPaint);
    }

    /** Draws a line of mBorderLineLength along both edges at each corner of the framing rect. */
    public void drawViewFinderBorder(Canvas canvas) {
        Rect framingRect = getFramingRect();
        Path path = new Path();

        path.moveTo(framingRect.left, framingRect.top + mBorderLineLength);
        path.lineTo(framingRect.left, framingRect.top);
        path.lineTo(framingRect.left + mBorderLineLength, framingRect.top);

        path.moveTo(framingRect.right, framingRect.top + mBorderLineLength);
        path.lineTo(framingRect.right, framingRect.top);
        path.lineTo(framingRect.right - mBorderLineLength, framingRect.top);

        path.moveTo(framingRect.right, framingRect.bottom - mBorderLineLength);
        path.lineTo(framingRect.right, framingRect.bottom);
        path.lineTo(framingRect.right - mBorderLineLength, framingRect.bottom);

        path.moveTo(framingRect.left, framingRect.bottom - mBorderLineLength);
        path.lineTo(framingRect.left, framingRect.bottom);
        path.lineTo(framingRect.left + mBorderLineLength, framingRect.bottom);

        canvas.drawPath(path, mBorderPaint);
    }

    /** A horizontal line through the middle of the framing rect. */
    public void drawLaser(Canvas canvas) {
        Rect framingRect = getFramingRect();
        int middle = framingRect.height() / 2 + framingRect.top;
        // The laser is drawn as one static line. The library's view finder instead steps the laser
        // paint's alpha on each draw and schedules the next redraw with postInvalidateDelayed, so
        // here the laser neither fades nor animates.
        canvas.drawRect(framingRect.left + 2, middle - 1, framingRect.right - 1, middle + 2, mLaserPaint);
    }

    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        updateFramingRect();
    }

    /** Centres a framing rect in the view: a square, or a wide rect sized by orientation. */
    public synchronized void updateFramingRect() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int width;
        int height;
        if (mSquareViewFinder) {
            width = (int) (Math.min(viewWidth, viewHeight) * SQUARE_FRACTION);
            height = width;
        } else if (viewWidth > viewHeight) {
            width = (int) (viewWidth * LANDSCAPE_WIDTH_FRACTION);
            height = (int) (viewHeight * LANDSCAPE_WIDTH_FRACTION);
        } else {
            width = (int) (viewWidth * PORTRAIT_WIDTH_FRACTION);
            height = (int) (0.75f * width);
        }
        width = Math.min(width, viewWidth - 2 * mViewFinderOffset);
        height = Math.min(height, viewHeight - 2 * mViewFinderOffset);
        int left = (viewWidth - width) / 2;
        int top = (viewHeight - height) / 2;
        mFramingRect = new Rect(left, top, left + width, top + height);
    }
}
