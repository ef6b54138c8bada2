/*
 * Supplies the payment-method explanation texts of ResourceStrings from Android string resources.
 */
package com.qualarel.kingspay.util.helper

import android.content.res.Resources
import com.kingschat.kingspay.R

class AndroidResourceStrings(private val resources: Resources) : ResourceStrings {

    /**
     * Fills the international-card template with the unified-payments sentence, or with an empty
     * string when the business is not unified, so one template covers both cases.
     */
    override fun getPrimaryText(isUnifiedBusiness: Boolean): String {
        return resources.getString(R.string.change_payment_international_card_info,
                if (isUnifiedBusiness)
                    resources.getString(R.string.change_payment_also_use_unified_payments_info)
                else
                    "")
    }

    override fun getSecondaryText(isUnifiedBusiness: Boolean): String {
        return resources.getString(R.string.change_payment_nigerian_card_info,
                if (isUnifiedBusiness)
                    resources.getString(R.string.change_payment_also_use_unified_payments_info)
                else
                    "")
    }

    /**
     * The variants without arguments return fixed strings and do no formatting.
     */
    override fun getPrimaryText(): String {
        return resources.getString(R.string.change_payment_method_unknown_services)
    }

    override fun getSecondaryText(): String {
        return resources.getString(R.string.change_payment_unified_payments_only_info)
    }
}
