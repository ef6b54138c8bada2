package com.qualarel.kingspay.view.payment.history

import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.Identifiable
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import org.funktionale.option.Option

internal data class PaymentAdapterItem(val avatarURL: String?,
                                       val name: String,
                                       val dateOfPayment: String,
                                       val state: String,
                                       val currency: Currency,
                                       val amount: Double,
                                       val topic: String,
                                       val transactionId: String,
                                       val isUser: Boolean,
                                       val typeOption: Option<String>) : Identifiable<Long> {
    // Same entry when both items describe the same transaction
    override fun matches(item: BaseAdapterItem) = item is PaymentAdapterItem &&
            transactionId == item.transactionId

    // Same content when all fields are equal
    override fun same(item: BaseAdapterItem): Boolean = equals(item)

    /**
     * Taken from the transactionId hash, so this id stays the same while other fields change, just
     * as matches treats two items as the same entry whenever their transactionId matches.
     */
    override fun getItem(): Long = transactionId.hashCode().toLong()
}
