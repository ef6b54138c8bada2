/*
 * Finds the PaymentView hosting a fragment, which is its parent fragment when nested and otherwise
 * its activity; the cast fails at runtime if that host is not a PaymentView.
 */
package com.qualarel.kingspay.view.payment

import androidx.fragment.app.Fragment

class PaymentFlowHelper {

    companion object {
        fun getPaymentView(fragment: Fragment): PaymentView {
            val flowParent: Any? = if (fragment.parentFragment == null) {
                fragment.activity
            } else {
                fragment.parentFragment
            }
            return flowParent as PaymentView
        }
    }
}
