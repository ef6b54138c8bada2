/*
 * Immutable four-value tuple whose toString prints (a, b, c, d).
 */
package com.qualarel.kingspay.helpers

data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
) {
    override fun toString(): String = "($first, $second, $third, $fourth)"
}
