/*
 * Stores the set of user ids that accepted the terms and exposes it as one shared stream that
 * re-emits on each write and again after clear.
 */
package com.qualarel.kingspay.tools.preferences

import android.content.Context
import io.reactivex.Observable

class AppPreferences(context: Context) :
        Preferences(context, prefName = "app_preferences") {

    private var usersAcceptedTerms by stringSetPref("users_accepted_terms")

    private val usersAcceptedTermsObservable = Observable.fromCallable { usersAcceptedTerms }
            .withRefreshedValues("users_accepted_terms")
            .replay(1)
            .refCount()

    fun acceptTerms(userId: String) {
        // Copies into a new set so the set returned by the stored preference is never changed in
        // place before being written back.
        val set = HashSet(usersAcceptedTerms)
        set.add(userId)
        usersAcceptedTerms = set
    }

    fun getUsersAcceptedTermsObservable(): Observable<Set<String>> {
        return usersAcceptedTermsObservable
    }

    companion object
}
