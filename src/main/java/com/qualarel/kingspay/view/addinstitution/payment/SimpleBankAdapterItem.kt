/*
 * Row item for one bank that carries the shared current-bank stream and the selection sink, where
 * select() pushes its bank into the sink.
 */
package com.qualarel.kingspay.view.addinstitution.payment

import com.qualarel.kingspay.model.Bank
import com.qualarel.kingspay.view.Identifiable
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.Observable
import io.reactivex.Observer

data class SimpleBankAdapterItem(val bank: Bank,
                                  val bankSelectedObservable: Observable<Bank>,
                                  private val bankSelectedObserver: Observer<Bank>)
    : Identifiable<Long> {
    /**
     * The data-class hashCode covers the bank and both subject references, so the id changes if
     * either subject instance differs.
     */
    override fun getItem(): Long = hashCode().toLong()
    override fun matches(other: BaseAdapterItem): Boolean = other is SimpleBankAdapterItem && other.bank == bank
    override fun same(other: BaseAdapterItem): Boolean = this == other

    fun select() {
        bankSelectedObserver.onNext(bank)
    }

}
