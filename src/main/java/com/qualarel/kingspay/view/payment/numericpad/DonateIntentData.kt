/*
 * Holds the raw fields read from a donate or pay link, before any of them are checked.
 */
package com.qualarel.kingspay.view.payment.numericpad

internal data class DonateIntentData(
        val recipientCode: String,
        val currency: String?,
        val amount: String?,
        val superUserId: String?,
        val forText: String?,
        val firstPathSegment: String?
)
