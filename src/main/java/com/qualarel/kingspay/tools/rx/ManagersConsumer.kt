package com.qualarel.kingspay.tools.rx

import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.UniversalAdapter
import com.jacekmarchwicki.universaladapter.ViewHolderManager
import io.reactivex.functions.Consumer

/**
 * Serves as both an RxJava 2 Consumer and an rx.functions.Action1 of the same list type.
 */
open class ManagersConsumer(managers: List<ViewHolderManager>) :
        UniversalAdapter(managers),
        Consumer<List<BaseAdapterItem>>,
        rx.functions.Action1<List<BaseAdapterItem>> {

    override fun accept(t: List<BaseAdapterItem>) {
        // Every received list goes to the inherited call.
        call(t)
    }
}
