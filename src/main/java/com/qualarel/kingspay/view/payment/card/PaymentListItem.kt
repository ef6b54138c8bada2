/*
 * Sealed list rows for a payment list adapter: a saved card row and a unified payment row. Both
 * expose the same checked-id observable and observer, and emitCheckedId pushes the row's id into
 * that observer. matches and same tell the adapter whether two rows are the same entry and whether
 * their content is unchanged.
 */
package com.qualarel.kingspay.view.payment.card

import com.qualarel.kingspay.model.PaymentService
import com.qualarel.kingspay.view.Identifiable
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.Observable
import io.reactivex.Observer
import org.funktionale.option.Option

sealed class PaymentListItem<T : Any?> : Identifiable<T> {

    data class CardItem(val id: String,
                        val paymentService: PaymentService,
                        val last4digits: String,
                        val brandName: String,
                        val expirationMonth: Int,
                        val expirationYear: Int,
                        private val authorizationCode: String,
                        val iconResource: Int,
                        val checkedCardIdObservable: Observable<String>,
                        private val checkedCardIdObserver: Observer<String>) : PaymentListItem<Long>() {

        /**
         * The id is derived from the data-class hashCode, so it changes when any constructor
         * property changes, including the observable and observer references.
         */
        override fun getItem(): Long {
            return this.hashCode().toLong()
        }

        /**
         * Row identity rests on last4digits plus authorizationCode, not id. Two cards sharing both
         * values count as the same row.
         */
        override fun matches(item: BaseAdapterItem): Boolean {
            return item is CardItem
                    && last4digits == item.last4digits
                    && authorizationCode == item.authorizationCode
        }

        /**
         * Data-class equality compares every constructor property, including the private code and
         * the stream references.
         */
        override fun same(item: BaseAdapterItem): Boolean {
            return this == item
        }

        fun emitCheckedId() {
            checkedCardIdObserver.onNext(id)
        }

    }

    data class UnifiedPaymentItem(val id: String,
                                   val checkedCardIdObservable: Observable<String>,
                                   val checkedCardIdObserver: Observer<String>,
                                   val lockTimeOption: Option<Long>): PaymentListItem<Long>() {

        override fun getItem(): Long {
            return this.hashCode().toLong()
        }

        /**
         * Unlike cards, unified rows are identified by id alone.
         */
        override fun matches(item: BaseAdapterItem): Boolean {
            return item is UnifiedPaymentItem && id == item.id
        }

        override fun same(item: BaseAdapterItem): Boolean {
            return equals(item)
        }

        fun emitCheckedId() {
            checkedCardIdObserver.onNext(id)
        }

    }
}
