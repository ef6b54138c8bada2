/*
 * Converts amounts between BigDecimal and Long minor units by a factor of 100, so 12.34 becomes
 * 1234, and a null input becomes zero.
 */
package com.qualarel.kingspay.helpers

import java.math.BigDecimal

fun scale(): BigDecimal = BigDecimal(100)

fun toMinorUnits(value: BigDecimal?): Long = value?.multiply(scale())?.toLong() ?: 0L

fun fromMinorUnits(value: Long?): BigDecimal = value?.let { BigDecimal.valueOf(it).divide(scale()) }.orZero()

fun BigDecimal?.orZero(): BigDecimal = this ?: BigDecimal.ZERO
