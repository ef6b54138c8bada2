/*
 * Adapter item of which only one instance exists, so it always matches itself.
 */
package com.qualarel.kingspay.view.payment.searchinstitution

import com.qualarel.kingspay.view.Identifiable
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

object SingletonItem : Identifiable<Long> {
    /**
     * Id comes from the object's hashCode, which stays fixed for the single instance.
     */
    override fun getItem() = hashCode().toLong()

    override fun matches(item: BaseAdapterItem): Boolean = item is SingletonItem

    override fun same(item: BaseAdapterItem) = equals(item)
}
