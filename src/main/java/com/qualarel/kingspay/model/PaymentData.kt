/*
 * Immutable state of a payment being assembled, built up from empty through with-methods that each
 * return a copy with one field changed. The recipient sits in one of three typed private slots,
 * and the recipient property resolves them in a fixed order.
 */
package com.qualarel.kingspay.model

import com.qualarel.kingspay.view.payment.PaymentSource
import com.qualarel.kingspay.view.payment.instanttransfer.OutBankData
import java.math.BigDecimal
import java.security.InvalidParameterException

data class PaymentData(
    val superUserId: String?,

    val amount: BigDecimal? = null,

    val paymentService: PaymentService = PaymentService.STRIPE,

    val paymentServiceType: PaymentServiceType = PaymentServiceType.INTERNATIONAL,

    val forText: String? = null,
    val paymentMethod: CardSelection = CardSelection.getEmpty(),

    val institution: Institution? = null,
    private val userInfo: UserInfoResponse? = null,
    private val temporaryUser: OutBankData? = null,

    val fee: BigDecimal? = null
) {
    /**
     * Checks institution first, then userInfo, then temporaryUser, and throws when all three are
     * null, so callers should check hasRecipient first.
     */
    val recipient: PaymentSource
        get() = (institution ?: userInfo ?: temporaryUser)
            ?: throw NullPointerException("Recipient is neither institution, userInfo nor temporary user")

    fun hasRecipient() = (institution != null || userInfo != null || temporaryUser != null)

    fun hasSuperUserId() = superUserId != null

    companion object {
        /**
         * Starting point with no super user or amount, Stripe and international defaults, and an
         * empty card selection.
         */
        val empty: PaymentData = PaymentData(superUserId = null)

        /**
         * Picks Interswitch when the recipient's card qualifies for it, Stripe otherwise.
         */
        fun paymentServiceFor(recipientData: PaymentSource): PaymentService {
            // Only a card recipient whose card reports Nigeria gets Interswitch. asCard is reached
            // only after isCard returns true.
            val isNigeria = recipientData.isCard() && recipientData.asCard().isNigeria()
            return when {
                isNigeria -> PaymentService.INTERSWITCH
                else -> PaymentService.STRIPE
            }
        }
    }

    fun withPaymentService(paymentService: PaymentService): PaymentData = copy(paymentService = paymentService)

    fun withPaymentMethod(method: CardSelection): PaymentData = copy(paymentMethod = method)

    /**
     * Sets only the slot that matches the runtime type and keeps the others. If it is called twice
     * with different kinds, both are kept and recipient returns the one with higher priority. Any
     * other PaymentSource throws InvalidParameterException.
     */
    fun withRecipient(recipientData: PaymentSource) = when (recipientData) {
        is Institution -> copy(institution = recipientData)
        is UserInfoResponse -> copy(userInfo = recipientData)
        is OutBankData -> copy(temporaryUser = recipientData)
        else -> throw InvalidParameterException()
    }

    fun withForText(forText: String) = copy(forText = forText)

    fun withAmount(amount: BigDecimal) = copy(amount = amount)

    fun withFee(fee: BigDecimal?) = copy(fee = fee)
}
