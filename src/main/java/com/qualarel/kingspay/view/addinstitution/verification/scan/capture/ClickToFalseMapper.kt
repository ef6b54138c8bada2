/*
 * Maps each capture click to false, which disables capture in the presenter.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.capture

import io.reactivex.functions.Function

internal object ClickToFalseMapper : Function<Unit, Boolean> {
    override fun apply(it: Unit) = false
}
