/*
 * Adds the donation's description text to a recipient payment and returns the Single from addText.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.view.payment.numericpad.DonateData
import io.reactivex.Single

class AddDonationDescription(private val data: DonateData) : (PaymentsDao.RecipientPayment) -> Single<String> {
    override fun invoke(it: PaymentsDao.RecipientPayment): Single<String> {
        // forText must be set; the !! throws when it is null.
        return it
                .addText(data.forText!!)

    }

}
