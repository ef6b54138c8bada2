/*
 * Builds the renewal payment for one institution once its currency is accepted. It zips three
 * Singles: a currency step from the currency cache, the payment cached under the generated
 * paymentId, and the super user's info looked up by superUserId. ZipPaymentEithers merges them: a
 * currency error wins first, then a payment error, and otherwise the user-info result, a payment
 * id, is returned.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.model.Institution
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRight
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.DeepLinkError
import io.reactivex.Single
import org.funktionale.either.Either

class InstitutionPaymentProvider(val parent: InstitutionEitherProvider) : (Institution) -> Single<Either<AppError, String>> {
    override fun invoke(institution: Institution): Single<Either<AppError, String>> {
        // supportedCurrencies is keyed by currency. An unsupported currency gives a DeepLinkError
        // naming the CURRENCY field at once, and no cache is read.
        return if (institution.supportedCurrencies.containsKey(parent.data.currency))
            // The user-info source is an Observable, so firstOrError takes its first emission; if
            // it completes empty, the whole zip fails.
            Single.zip(
                    parent.parent.presenter.currencyDaos.currencyDaoCache
                            .switchMapToSingleRight(CurrencyEitherMapper(this)),
                    parent.parent.presenter.paymentsDao.recipientPaymentCache.get(parent.paymentId)
                            .switchMapToSingleRight(PaymentIdEitherMapper(this, institution)),
                    parent.parent.presenter.recipientsDaos.userInfoByIdDaoCache.get(parent.data.superUserId)
                            .switchMapRightWithEither(UserInfoEitherProvider(this))
                            .firstOrError(),
                    ZipPaymentEithers)
        else
            Single.just(Either.left(DeepLinkError(listOf(DeepLinkFields.CURRENCY.name))))

    }
}
