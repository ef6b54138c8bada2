package com.qualarel.kingspay.tools.rx

import i.e.b.a_2
import i.e.b.b
import i.e.b.c
import io.reactivex.functions.Consumer

/**
 * Serves as both an RxJava 2 Consumer and an rx.j.b of the same list type.
 */
open class ManagersConsumer(managers: List<c>) :
        b(managers),
        Consumer<List<a_2>>,
        rx.j.b<List<a_2>> {

    override fun accept(t: List<a_2>) {
        // Every received list goes to the inherited a.
        a(t)
    }
}
