/*
 * Holds a value with a millisecond timestamp, and map transforms the value while keeping the
 * timestamp unchanged.
 */
package com.qualarel.kingspay.tools.store

data class ValueAndTime<out T>(val value: T, val timeMillis: Long) {

    fun <R> map(function: (T) -> R): ValueAndTime<R> {
        return ValueAndTime(function(value), timeMillis)
    }
}
