/*
 * This is the institution step of the super-user renewal chain: it loads the institution found by
 * the recipient code and then builds the payment, ending in a payment id or an AppError.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.RecipientsDaos
import com.qualarel.kingspay.tools.extensions.flatMapRightWithEither
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.view.payment.numericpad.SuperUserRenewalData
import com.obrenia.errorhandler.AppError
import io.reactivex.Single
import org.funktionale.either.Either
import java.util.concurrent.TimeUnit

class InstitutionEitherProvider(val parent: SuperUserRenewalMapper, val paymentId: String, val data: SuperUserRenewalData) : (RecipientsDaos.InstitutionDao) -> Single<Either<AppError, String>> {
    override fun invoke(institutionDao: RecipientsDaos.InstitutionDao): Single<Either<AppError, String>> {
        // The downloader is asked with a five-minute age limit. Right values then pass through
        // InstitutionTimeoutMapper and then InstitutionPaymentProvider, and both receive this
        // instance to reach paymentId and data.
        return institutionDao.downloader.getOrRefreshIfOlderThan(5, TimeUnit.MINUTES)
                .mapRight(InstitutionTimeoutMapper(this))
                .flatMapRightWithEither(InstitutionPaymentProvider(this))
    }
}
