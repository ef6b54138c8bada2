package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.model.Institution
import io.reactivex.Single
import java.math.BigDecimal

/**
 * Fills the renewal payment: the link's amount first, then the super user and the institution.
 * Emits the payment id.
 */
class PaymentIdEitherMapper(private val parent: InstitutionPaymentProvider,
                            private val institution: Institution) : (PaymentsDao.RecipientPayment) -> Single<String> {
    override fun invoke(it: PaymentsDao.RecipientPayment): Single<String> {
        // BigDecimal(String) throws for an amount that is not a decimal string; the link handler
        // only lets valid amounts through.
        return it.addAmount(BigDecimal(parent.parent.data.amount))
                .flatMap { _ -> it.initRenewSuperUser(parent.parent.data.superUserId, institution) }
    }
}
