package com.qualarel.kingspay.tools.store

import org.funktionale.option.Option

/**
 * One stored value with its save time. load passes the stored value (None when nothing is stored)
 * to update and keeps what update returns; the identity update only reads.
 */
interface Store2<T> {

    fun load(update: (Option<ValueAndTime<T>>) -> Option<ValueAndTime<T>>): Option<ValueAndTime<T>>
}
