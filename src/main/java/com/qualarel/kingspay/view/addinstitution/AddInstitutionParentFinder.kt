package com.qualarel.kingspay.view.addinstitution

import androidx.fragment.app.Fragment

// Prefers the parent fragment; falls back to the hosting activity.
fun findParent(fragment: Fragment): AddInstitutionView {
    // The cast has no fallback: if the chosen host isn't an AddInstitutionView, this throws.
    return (fragment.parentFragment ?: fragment.activity) as AddInstitutionView
}
