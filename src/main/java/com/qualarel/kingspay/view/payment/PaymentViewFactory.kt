/*
 * Supplies Android-backed helpers to payment views: a StringResources that reads formatted
 * strings, institution labels and icon ids through the activity, and an AmountFormatter that hands
 * all work to NumericKeyboardHelper. Each factory creates one of each, and the strings object
 * keeps a reference to the activity.
 */
package com.qualarel.kingspay.view.payment

import android.app.Activity
import com.qualarel.kingspay.helpers.CardHelper
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.util.Formatters
import com.qualarel.kingspay.view.payment.amount.AmountFormatter
import com.qualarel.kingspay.view.payment.numericpad.NumericKeyboardHelper
import com.kingschat.kingspay.R
import java.math.BigDecimal
import java.util.Locale

class PaymentViewFactory(private val activity: Activity) {

    /**
     * Go by what each method returns, not by its name; for example, getLocale returns the
     * no-card-added message.
     */
    val strings: StringResources = object : StringResources {

        // String.format uses the default locale and fills the bank name and then the account
        // number into the checkout template.
        override fun getQuantityString(name: String, accountNumber: String) =
                String.format(activity.getString(R.string.checkout_bank_name_and_account_number), name, accountNumber)

        override fun getFormattedString(code: String, country: String) =
                Formatters.institutionLabel(activity.resources, code, country)

        // Returns the fixed unified payments label; no locale lookup is made.
        override fun getLocaleName() = activity.getString(R.string.unified_payments)

        override fun getLocale() = activity.getString(R.string.payment_confirmation_no_card_added)

        override fun getString(userName: String) =
                activity.getString(R.string.contacts_list_username, userName)

        // The card name is upper-cased with the default locale, so "visa" and "4242" fill the
        // title template as VISA and 4242.
        override fun getPluralString(name: String, last4digits: String) =
                activity.getString(R.string.settings_card_item_title, name.toUpperCase(Locale.getDefault()), last4digits)

        // Returns the drawable resource id chosen by CardHelper for the card brand.
        override fun getIdentifier(brand: String) = CardHelper.getCardIconResId(brand)

        // Returns the unified payments icon drawable id and takes no argument.
        override fun getInteger() = R.drawable.ic_unified_payments
    }

    /**
     * A single instance is created per factory and shared by every view that reads it.
     */
    val amountFormatter: AmountFormatter = DefaultAmountFormatter()

    /**
     * Every call goes to NumericKeyboardHelper.formatter, so amounts are formatted and parsed the
     * same way as on the numeric pad.
     */
    class DefaultAmountFormatter: AmountFormatter {
        override fun format(amount: BigDecimal, currency: Currency): String {
            return NumericKeyboardHelper.formatCurrency(amount, currency)
        }

        override fun parse(amount: String): BigDecimal {
            return NumericKeyboardHelper.parseAmount(amount)
        }

        override fun toPlainAmount(amount: String): String {
            return NumericKeyboardHelper.formatPlain(amount)
        }

        override fun toDisplayAmount(amount: String): String {
            return NumericKeyboardHelper.formatWithGrouping(amount)
        }
    }
}
