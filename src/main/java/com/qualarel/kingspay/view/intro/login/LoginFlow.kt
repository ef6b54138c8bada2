package com.qualarel.kingspay.view.intro.login

import androidx.fragment.app.Fragment

// Nested screens report to their parent fragment, top-level ones to the hosting activity
fun Fragment.getLoginFlowParent(): LoginParent {
    // The cast throws if the chosen parent is null or does not implement LoginParent.
    val parent = if (this.parentFragment == null) this.activity else this.parentFragment
    return parent as LoginParent
}
