/*
 * Prefixes a phone number with a guessed country code. It tries the SIM country first, then the
 * network country, then the default locale's country, and keeps the first one that
 * guessCountryCode resolves.
 */
package com.qualarel.kingspay.tools.extensions

import android.content.Context
import android.telephony.TelephonyManager
import org.funktionale.option.orElse
import java.util.Locale

class CountryCodeSolver(private val context: Context) {

    /**
     * Returns an Option that is empty when no source resolves; otherwise code "44" and number
     * "7911123456" give "+447911123456".
     */
    fun getNumberWithGuessedCountryCode(phoneNumber: String) =
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                    .let({ tm ->
                        getCountryCodeFromTelephonyManager(tm)
                                // otherwise try to get from configuration
                                .orElse { getCountryCodeFromLocal() }
                    })
                    .map { "+$it$phoneNumber" }

    private fun getCountryCodeFromTelephonyManager(simManager: TelephonyManager) =
            // try get from sim
            guessCountryCode(simManager.simCountryIso)
                    // otherwise try get from network
                    .orElse({
                        // This is evaluated only when the SIM country ISO yields nothing.
                        guessCountryCode(simManager.networkCountryIso)
                    })

    private fun getCountryCodeFromLocal() =
            guessCountryCode(Locale.getDefault().country)

}
