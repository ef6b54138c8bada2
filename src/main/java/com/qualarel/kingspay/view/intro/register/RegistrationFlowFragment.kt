/*
 * Resolves a fragment's RegistrationFlowParent: its parent fragment when nested, otherwise its
 * host activity; the cast throws if that owner doesn't implement it.
 */
package com.qualarel.kingspay.view.intro.register

import androidx.fragment.app.Fragment

fun Fragment.getRegistrationFlowParent(): RegistrationFlowParent {
    return if (parentFragment == null) {
        activity as RegistrationFlowParent
    } else {
        parentFragment as RegistrationFlowParent
    }
}
