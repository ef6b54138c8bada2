package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.startWithLoading
import com.qualarel.kingspay.tools.extensions.switchMapSingleRightWithEither
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRight
import com.qualarel.kingspay.view.payment.PaymentStep
import com.qualarel.kingspay.view.payment.PaymentType
import com.qualarel.kingspay.view.payment.numericpad.DonateData
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.DeepLinkError
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import org.funktionale.either.Either
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Turns donation deep-link data into a payment to the linked institution and a forward target for
 * the payment screen.
 */
class DonationInstitutionSwitch(val presenter: HomePresenter) : Function<DonateData, ObservableSource<out Either<AppError, DeepLinkForwardData>>> {
    override fun apply(data: DonateData): ObservableSource<out Either<AppError, DeepLinkForwardData>> {
        // A pay link locks its values, so each of them must be in the link; a donate link lets
        // the user fill in what is missing.
        val missingFields = listOfNotNull(
                if (data.currency == null) DeepLinkFields.CURRENCY.name else null,
                if (data.amount == null) DeepLinkFields.AMOUNT.name else null,
                if (data.forText == null) DeepLinkFields.TITLE.name else null)
        if (!data.allowChangingValues && missingFields.isNotEmpty()) {
            return Observable.just<Either<AppError, DeepLinkForwardData>>(Either.left(DeepLinkError(missingFields)))
        }
        // The id is generated once per incoming data item and the whole chain shares it.
        val paymentId = presenter.idGenerator.generate()
        // Same cache key and maximum age as the super-user renewal lookup.
        return presenter.recipientsDaos.institutionDaoCache.get(data.recipientCode.toUpperCase(Locale.getDefault()))
                .switchMapSingleRightWithEither { it.downloader.getOrRefreshIfOlderThan(5, TimeUnit.MINUTES) }
                .switchMapSingleRightWithEither { institutionResponse ->
                    presenter.paymentsDao.recipientPaymentCache.get(paymentId)
                            .switchMapToSingleRight { recipientPayment ->
                                // The recipient first, then only the values the link carries.
                                AddRecipientForInstitution(institutionResponse.institution).invoke(recipientPayment)
                                        .flatMap { _ ->
                                            if (data.amount != null) AddDonationAmount(data).invoke(recipientPayment)
                                            else Single.just(paymentId)
                                        }
                                        .flatMap { _ ->
                                            if (data.forText != null) AddDonationDescription(data).invoke(recipientPayment)
                                            else Single.just(paymentId)
                                        }
                            }
                }
                .switchMapSingleRightWithEither { _ ->
                    if (data.currency != null) presenter.currencyDaos.currencyDaoCache
                            .switchMapToSingleRight(SelectCurrencyForDonation(data))
                    else Single.just<Either<AppError, Unit>>(Either.right(Unit))
                }
                .mapRight { _ ->
                    // The recipient comes from the link. A pay link goes straight to checkout; a
                    // donate link opens at the amount.
                    if (data.allowChangingValues) {
                        DeepLinkForwardData(paymentId, PaymentType.TRANSFER_INSTITUTION,
                                PaymentStep.AMOUNT, listOf(PaymentStep.RECIPIENT_INSTITUTION))
                    } else {
                        DeepLinkForwardData(paymentId, PaymentType.TRANSFER_INSTITUTION,
                                null, listOf(PaymentStep.RECIPIENT_INSTITUTION, PaymentStep.AMOUNT, PaymentStep.TITLE))
                    }
                }
                .startWithLoading()
    }
}
