/*
 * Creates a new CountryCodeSolver for the Context passed to each createCountryCodeSolver call.
 */
package com.qualarel.kingspay.view.intro.login.with_email

import android.content.Context
import com.qualarel.kingspay.tools.extensions.CountryCodeSolver

class CountryCodeSolverFactory(fragment: LoginWithEmailFragment) {
    fun createCountryCodeSolver(context: Context): CountryCodeSolver = CountryCodeSolver(context)
}
