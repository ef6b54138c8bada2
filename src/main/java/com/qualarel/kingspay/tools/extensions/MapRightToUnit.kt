/*
 * Ignores any input value and returns Unit, so only the emission itself remains.
 */
package com.qualarel.kingspay.tools.extensions

internal object MapRightToUnit : (Any) -> Unit {
    override fun invoke(p1: Any): Unit = Unit
}
