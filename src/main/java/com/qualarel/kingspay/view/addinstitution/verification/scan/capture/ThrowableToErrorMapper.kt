/*
 * Wraps each Throwable from showError in an ImageCaptureError inside Some, so these errors never
 * arrive as an empty option.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.capture

import com.obrenia.errorhandler.ImageCaptureError
import io.reactivex.functions.Function
import org.funktionale.option.Option

internal object ThrowableToErrorMapper : Function<Throwable, Option<ImageCaptureError>> {
    override fun apply(it: Throwable): Option<ImageCaptureError> = Option.Some(ImageCaptureError(it))
}
