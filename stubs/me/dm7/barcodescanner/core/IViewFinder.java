// Stand-in for dm7 barcodescanner's IViewFinder: the overlay drawn over the camera preview.
package me.dm7.barcodescanner.core;

import android.graphics.Rect;

public interface IViewFinder {

    void setLaserColor(int laserColor);

    void setMaskColor(int maskColor);

    void setBorderColor(int borderColor);

    void setBorderStrokeWidth(int borderStrokeWidth);

    void setBorderLineLength(int borderLineLength);

    void setLaserEnabled(boolean isLaserEnabled);

    void setBorderCornerRounded(boolean isBorderCornersRounded);

    void setBorderCornerRadius(int borderCornersRadius);

    void setSquareViewFinder(boolean isSquareViewFinder);

    void setViewFinderOffset(int offset);

    /** The area of the preview that is scanned, or null before the view has a size. */
    Rect getFramingRect();
}
