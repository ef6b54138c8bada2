/*
 * Holds one page of institutions, a more-pages flag, and an observable reporting each further
 * load's outcome.
 */
package com.qualarel.kingspay.dao

import com.qualarel.kingspay.model.Institution
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import org.funktionale.either.Either

data class RecipientsResponse(val institutions: List<Institution>, val hasMore: Boolean, val loadMoreObservable: Observable<Either<AppError, Unit>>)
