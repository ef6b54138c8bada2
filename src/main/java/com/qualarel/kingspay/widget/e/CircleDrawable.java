/*
 * Draws a white anti-aliased circle that is filled, outlined, or filled at alpha 50, depending on
 * a type constant. The static factories pick the type, and the constructor builds a single Paint
 * that draw, setAlpha and setColorFilter all share. The intrinsic size is the circle's diameter.
 */
package com.qualarel.kingspay.widget.e;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Circle drawable
 */
@Deprecated
public class CircleDrawable extends Drawable {

  /**
   * Valid circle types are 0 to 2; any other value makes the constructor throw.
   */
  private static final int FILL = 0;
  private static final int STROKE = 1;
  private static final int TRANSLUCENT = 2;

  private final Paint paint;
  private float radius;
  /**
   * Only the stroke paint reads this value; filled and translucent circles ignore it.
   */
  private int strokeWidth;

  public CircleDrawable(float radius, int strokeWidth, int circleType) {
    this.radius = radius;
    // This must be set before the switch because createStrokePaint reads the field.
    this.strokeWidth = strokeWidth;

    switch(circleType) {
      case TRANSLUCENT:
        paint = createTranslucentPaint();
        break;

      case STROKE:
        paint = createStrokePaint();
        break;

      case FILL:
        paint = createFillPaint();
        break;
      default:
        throw new RuntimeException("wrong circle type : " + circleType);
    }
  }

  private Paint createFillPaint() {
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.FILL);
    return paint;
  }

  public static CircleDrawable filledCircle(float radius, int strokeWidth) {
    return new CircleDrawable(radius, strokeWidth, FILL);
  }

  private Paint createStrokePaint() {
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(Color.WHITE);
    paint.setStyle(Style.STROKE);
    paint.setStrokeWidth(strokeWidth);
    return paint;
  }

  public static CircleDrawable strokedCircle(float radius, int strokeWidth) {
    return new CircleDrawable(radius, strokeWidth, STROKE);
  }

  private Paint createTranslucentPaint() {
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(Color.WHITE);
    paint.setStyle(Style.FILL);
    paint.setAlpha(50);
    return paint;
  }

  public static CircleDrawable translucentCircle(float radius, int strokeWidth) {
    return new CircleDrawable(radius, strokeWidth, TRANSLUCENT);
  }

  @Override
  public void draw(Canvas canvas) {
    // The centre sits at (radius, radius), so the circle fills the top-left square of side 2 *
    // radius. Shrinking the radius by half the stroke keeps the outline inside that square: radius
    // 20 with stroke 4 draws at 18. Fill paints keep Paint's default stroke width of 0, so they
    // draw at the full radius.
    canvas.drawCircle(radius, radius, radius - paint.getStrokeWidth() / 2, paint);
  }

  @Override
  public int getIntrinsicHeight() {
    // The cast truncates, so radius 10.6 gives 21.
    return (int) (radius * 2);
  }

  @Override
  public int getIntrinsicWidth() {
    return (int) (radius * 2);
  }

  @Override
  public int getOpacity() {
    // This reports translucent for every circle type.
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    paint.setColorFilter(cf);
  }
}
