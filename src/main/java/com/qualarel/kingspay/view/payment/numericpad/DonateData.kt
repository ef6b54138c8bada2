/*
 * Carries donate-link values for the pad and whether the user may edit them.
 */
package com.qualarel.kingspay.view.payment.numericpad

data class DonateData(
        val recipientCode: String,
        val amount: String?,
        val currency: String?,
        val forText: String?,
        val allowChangingValues: Boolean
)
