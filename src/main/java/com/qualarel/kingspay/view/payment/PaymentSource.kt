/*
 * Describes something a payment can be drawn from: a card institution, a user info record or an
 * outgoing bank transfer. Each has a title, a display name, an optional subtitle and the
 * currencies it supports. Callers can test which kind a source is and view it as that type,
 * getting an empty placeholder of that type instead of a failed cast.
 */
package com.qualarel.kingspay.view.payment

import com.qualarel.kingspay.model.Institution
import com.qualarel.kingspay.model.InstitutionResponse
import com.qualarel.kingspay.model.UserInfoResponse
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.payment.instanttransfer.OutBankData
import org.funktionale.option.Option

abstract class PaymentSource {

    abstract val title : String?

    abstract val displayName : String

    abstract val subtitle : String?

    abstract val currencies : List<Currency>

    /**
     * Never throws. A source that is not a card gets Institution.EMPTY, so check isCard() first
     * when a placeholder must not be mistaken for a real card.
     */
    fun asCard(): Institution {
        return if (isCard()) this as Institution else Institution.EMPTY
    }

    fun asUserInfo(): UserInfoResponse {
        return if (isUserInfo()) this as UserInfoResponse else UserInfoResponse.getEmpty()
    }

    fun asBankTransfer(): OutBankData {
        return if (isBankTransfer()) this as OutBankData else OutBankData.empty()
    }

    fun isCard(): Boolean {
        return this is Institution
    }

    fun isUserInfo(): Boolean {
        return this is UserInfoResponse
    }

    fun isBankTransfer(): Boolean {
        return this is OutBankData
    }

    /**
     * An empty option gives false without reading currencies. Otherwise it is a membership test: a
     * Some holding a listed currency gives true, and any other currency gives false.
     */
    fun supportsCurrency(currency: Option<Currency>): Boolean {
        return if (currency.isEmpty()) false else currencies.contains(currency.get())
    }

    companion object {
        /**
         * A source that offers no currency can't be paid; this throws for it.
         */
        fun validate(paymentSource: PaymentSource) = require(paymentSource.currencies.isNotEmpty())

        /**
         * Returns the wrapped institution itself, so the result answers true to isCard().
         */
        fun fromInstitution(institutionResponse: InstitutionResponse): PaymentSource {
            return institutionResponse.institution
        }

        /**
         * No conversion takes place. The response is itself the source, so isUserInfo() holds on
         * the result.
         */
        fun fromUserInfo(userInfoResponse: UserInfoResponse): PaymentSource {
            return userInfoResponse
        }
    }

}
