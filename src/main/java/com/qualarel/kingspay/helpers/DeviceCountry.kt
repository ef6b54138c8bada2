package com.qualarel.kingspay.helpers

import android.content.Context
import android.telephony.TelephonyManager

import java.util.Locale

object DeviceCountry {
    /** ISO-3166 country code. Order: SIM country, then carrier network, then OS locale. */
    fun resolveCountryCode(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Empty SIM or network values fall through, and the locale country may itself be empty.
        return telephony.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: telephony.networkCountryIso?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country
    }
}
