/*
 * Holds a bank recipient's details as a PaymentSource that is Serializable, so it can be passed in
 * a Bundle. A hash of all five fields is computed once at construction; this holds because every
 * field is a read-only String. Equality checks that hash first, then each field.
 */
package com.qualarel.kingspay.view.payment.instanttransfer

import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.payment.PaymentSource
import com.google.common.base.Objects

import java.io.Serializable

class OutBankData(private val name: String,
                           private val phone: String,
                           val bankName: String,
                           val bankCode: String,
                           val bankAccountNumber: String) : PaymentSource(), Serializable {

    companion object OutBankDataFactory {
        /**
         * A single shared instance with all fields empty; empty() returns this same object on
         * every call.
         */
        private val EMPTY = OutBankData("", "", "", "", "")

        fun empty() = EMPTY
    }

    private val id: Int = Objects.hashCode(
            name,
            phone,
            bankName,
            bankCode,
            bankAccountNumber)

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is OutBankData) return false
        // Comparing id first rejects most unequal objects cheaply; the field checks are still
        // needed because different data can share a hash.
        return id == other.id &&
                name == other.name &&
                phone == other.phone &&
                bankName == other.bankName &&
                bankCode == other.bankCode &&
                bankAccountNumber == other.bankAccountNumber
    }

    override fun hashCode(): Int = id

    /**
     * Only the recipient name is shown; title and subtitle are always null.
     */
    override val displayName: String get() = name
    override val title: String? get() = null
    override val subtitle: String? get() = null
    /**
     * The currency list always holds just NGN, whatever the bank fields contain.
     */
    override val currencies: List<Currency> get() = arrayListOf(Currency.NGN)
}
