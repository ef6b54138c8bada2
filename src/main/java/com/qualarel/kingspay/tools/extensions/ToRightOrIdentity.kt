/*
 * Function object that returns its argument unchanged, null included.
 */
package com.qualarel.kingspay.tools.extensions

internal object ToRightOrIdentity : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return value
    }
}
