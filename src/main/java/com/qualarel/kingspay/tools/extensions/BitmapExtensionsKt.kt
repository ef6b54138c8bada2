/*
 * Crops, rotates and saves bitmaps, reporting outcomes as Option or Either instead of throwing.
 * cropImageOption maps a crop rectangle given in preview coordinates onto the bitmap. centeredRect
 * uses fitSize to find the centered region of the bitmap that has the preview's aspect ratio. The
 * crop is scaled by that region's width over the preview width, shifted by the region's offset and
 * clamped, and cropToRect then checks the result against the bitmap bounds. rotateBitmapOption
 * reads the EXIF orientation of the file at path and applies the matching flip or rotation.
 * storeImageEither writes the bitmap as JPEG and maps failures to FileError subtypes.
 */
package com.qualarel.kingspay.tools.extensions

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import com.obrenia.errorhandler.FileCompressionError
import com.obrenia.errorhandler.FileError
import com.obrenia.errorhandler.FileNotFoundError
import org.funktionale.either.Either
import org.funktionale.option.Option
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

fun Bitmap.size() = Size(width, height)

// Area of the content with the container's aspect ratio, centered inside the content
private fun centeredRect(container: Size, content: Size): Rect {
    // The ratio is container width over height: a 1080x1920 preview gives 0.5625, so a 4000x3000
    // bitmap yields a 1688x3000 region at left 1156, top 0.
    val newSize = content.fitSize(ratio = container.width.toFloat() / container.height)
    val left = (content.width - newSize.width) / 2
    val top = (content.height - newSize.height) / 2

    return Rect(left, top, left + newSize.width, top + newSize.height)
}

// Largest size with the given aspect ratio that fits into this size
private fun Size.fitSize(ratio: Float): Size {
    // Full width is tried first: 4000 / 0.5625 rounds to 7111, which is taller than 3000, so the
    // else branch keeps the full height and takes width 3000 * 0.5625, rounded to 1688.
    val heightIfWidthMax = (width / ratio).roundToInt()
    return when {
        heightIfWidthMax <= height -> Size(
            width,
            heightIfWidthMax
        )
        else -> Size(
            min((height * ratio).roundToInt(), width),
            height
        )
    }
}

/**
 * Writes a JPEG at quality 100. FileNotFoundException is a subtype of IOException, so it must be
 * caught first: open failures report FileNotFoundError and other I/O failures report
 * FileCompressionError.
 */
fun Bitmap.storeImageEither(photoFile: File): Either<FileError, File> = try {
        val stream = FileOutputStream(photoFile)
        val compressed = compress(Bitmap.CompressFormat.JPEG, 100, stream)
        stream.close()
    if (compressed) Either.right(photoFile) else Either.left(FileCompressionError(photoFile.name))
} catch (e: FileNotFoundException) {
    Either.left(FileNotFoundError(photoFile.name))
} catch (e: IOException) {
    Either.left(FileCompressionError(photoFile.name))
}

private fun Bitmap.cropToRect(rect: Rect): Option<Bitmap> {
    return when {
        // Empty, inverted or out-of-bitmap rectangles give None, so createBitmap never sees them.
        rect.left >= rect.right || rect.top >= rect.bottom || rect.left < 0 || rect.top < 0 || rect.bottom > this.height || rect.right > this.width ->
            Option.empty()

        else -> Option.Some(
            Bitmap.createBitmap(
                this,
                rect.left,
                rect.top,
                rect.width(), rect.height()
            )
        )
    }
}

fun Bitmap.cropImageOption(previewSize: Size, crop: Rect): Option<Bitmap> {
    return when {
        // Only the bounds against the preview are checked here; an inverted crop passes this test
        // and is rejected later by cropToRect.
        crop.left < 0 || crop.right > previewSize.width || crop.top < 0 || crop.bottom > previewSize.height ->
            Option.empty()
        else -> {
            val bitmapRect = centeredRect(previewSize, size())

            // One factor serves both axes because bitmapRect has the preview's aspect ratio. With
            // the numbers above, 1688 / 1080 ≈ 1.563, so crop (100,200,500,600) becomes
            // (156,313,781,938) and is then shifted by 1156 on x and 0 on y.
            val scale = bitmapRect.width().toFloat() / previewSize.width

            val scaledCropRect = Rect(
                (crop.left * scale).roundToInt(),
                (crop.top * scale).roundToInt(),
                (crop.right * scale).roundToInt(),
                (crop.bottom * scale).roundToInt()
            )
                .let { rect ->
                    Rect(
                        max(
                            0,
                            rect.left + bitmapRect.left
                        ),
                        max(
                            0,
                            rect.top + bitmapRect.top
                        ),
                        min(
                            this.width,
                            rect.right + bitmapRect.left
                        ),
                        min(
                            this.height,
                            rect.bottom + bitmapRect.top
                        )
                    )
                }

           cropToRect(rect = scaledCropRect)
        }
    }
}

fun Bitmap.rotateBitmapOption(
    path: String
): Option<Bitmap> {
    return try {
        val ei = androidx.exifinterface.media.ExifInterface(path)
        // When the tag is missing, the default of 1 treats the image as already upright.
        val orientation = ei.getAttributeInt("Orientation", 1)

        // Return the original bitmap if it doesn't need to be rotated
        if (orientation == 1) {
            Option.Some(this)
        } else {
            val matrix = Matrix()
            // EXIF orientation tag values
            when (orientation) {
                2 -> matrix.setScale(-1f, 1f)
                3 -> matrix.setRotate(180f)
                4 -> {
                    matrix.setRotate(180f)
                    matrix.postScale(-1f, 1f)
                }
                5 -> {
                    matrix.setRotate(90f)
                    matrix.postScale(-1f, 1f)
                }
                6 -> matrix.setRotate(90f)
                7 -> {
                    matrix.setRotate(-90f)
                    matrix.postScale(-1f, 1f)
                }
                8 -> matrix.setRotate(-90f)
                else -> return Option.Some(this)
            }

            try {
                val rotatedBitmap = Bitmap.createBitmap(
                    this, 0, 0, width,
                    height, matrix, true
                )

                // On success the receiver is recycled, so callers must use only the returned
                // bitmap. On OutOfMemoryError the receiver is not recycled and None is returned.
                this.recycle()

                Option.Some(rotatedBitmap)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                Option.empty()
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        // A read failure yields the unrotated bitmap rather than Option.empty().
        Option.Some(this)
    }
}
