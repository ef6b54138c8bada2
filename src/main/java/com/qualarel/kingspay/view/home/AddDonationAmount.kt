/*
 * Adds the donation amount, as a BigDecimal, to a recipient payment.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.view.payment.numericpad.DonateData
import io.reactivex.Single
import java.math.BigDecimal

class AddDonationAmount(private val data: DonateData) : (PaymentsDao.RecipientPayment) -> Single<String> {
    override fun invoke(it: PaymentsDao.RecipientPayment): Single<String> {
        // Throws a NullPointerException when amount is unset.
        return it.addAmount(BigDecimal(data.amount!!))
    }

}
