package com.qualarel.kingspay.view.addinstitution.verification.scan.capture

import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.LoadingError
import io.reactivex.functions.Function
import org.funktionale.option.Option

/**
 * Emits true when there is no error or the error is not a [LoadingError].
 */
internal object NonFatalErrorFilter : Function<Option<AppError>, Boolean> {
    /**
     * get() runs only when isEmpty() is false, so it never throws on an empty Option.
     */
    override fun apply(it: Option<AppError>): Boolean =
            it.isEmpty() || it.get() !is LoadingError
}
