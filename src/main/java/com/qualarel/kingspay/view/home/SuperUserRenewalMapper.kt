/*
 * Runs the super-user renewal deep link as an RxJava flatMap-style function. It generates a
 * payment id, looks up the institution cache by recipient code, and hands each result to
 * InstitutionEitherProvider, which carries the id and data down the chain. It then maps the
 * resulting id to DeepLinkForwardData.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.startWithLoading
import com.qualarel.kingspay.tools.extensions.switchMapSingleRightWithEither
import com.qualarel.kingspay.view.payment.numericpad.SuperUserRenewalData
import com.obrenia.errorhandler.AppError
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import org.funktionale.either.Either
import java.util.Locale

class SuperUserRenewalMapper(val presenter: HomePresenter) : Function<SuperUserRenewalData, ObservableSource<out Either<AppError, DeepLinkForwardData>>> {
    override fun apply(data: SuperUserRenewalData): ObservableSource<out Either<AppError, DeepLinkForwardData>> {
        // Each call to apply generates a new id, and the whole chain built in that call shares it.
        val paymentId = presenter.idGenerator.generate()
        // The recipient code is upper-cased with the default locale, so "abc" and "ABC" reach the
        // same cache key.
        return presenter.recipientsDaos.institutionDaoCache.get(data.recipientCode.toUpperCase(Locale.getDefault()))
                .switchMapSingleRightWithEither(InstitutionEitherProvider(this, paymentId, data))
                .mapRight(SuperUserRenewalForwardMapper)
                .startWithLoading()
    }
}
