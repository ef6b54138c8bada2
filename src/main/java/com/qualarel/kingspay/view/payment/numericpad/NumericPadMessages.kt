/*
 * Gives the numeric pad presenter its error texts from the activity's string resources and its
 * amount parsing and display formatting. Each call builds a new object bound to the activity.
 */
package com.qualarel.kingspay.view.payment.numericpad

import android.app.Activity
import com.kingschat.kingspay.R
import java.math.BigDecimal

class NumericPadMessages(
        private val activity: Activity
) {
    /**
     * Amount parsing and formatting delegate to the NumericKeyboardHelper companion, so pad text
     * always uses US separators and comma grouping.
     */
    fun createMessages(): NumericPadPresenter.PresenterResources {
        return object : NumericPadPresenter.PresenterResources {
            override fun maxAmountErrorMessage(): String = activity.getString(R.string.amount_max_limit_message)
            /**
             * A null amount counts as empty, so it parses to zero and, below, displays as an empty
             * string.
             */
            override fun parseAmount(money: String?): BigDecimal = NumericKeyboardHelper.parseAmount(money ?: "")
            override fun minAmountErrorMessage(): String = activity.getString(R.string.amount_min_limit_message)
            override fun genericErrorMessage(): String = activity.getString(R.string.user_not_authorized)
            override fun amountStringToDisplay(money: String?): String = NumericKeyboardHelper.formatWithGrouping(money ?: "")
        }
    }
}
