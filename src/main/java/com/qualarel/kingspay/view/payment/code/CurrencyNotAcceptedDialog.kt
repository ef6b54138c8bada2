/*
 * Shows a dialog saying the current currency is not accepted and lists the accepted ones.
 * newInstance stores lowercase currency names in the fragment arguments. onCreateDialog turns them
 * back into Currency values to build the text. OK dismisses the dialog and finishes the host
 * activity, while Cancel only dismisses it.
 */
package com.qualarel.kingspay.view.payment.code

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.util.CurrencyWithAcceptedList
import com.kingschat.kingspay.R
import org.funktionale.option.getOrElse
import org.funktionale.option.toOption

class CurrencyNotAcceptedDialog() : DialogFragment() {

    companion object {

        fun newInstance(currencyWithAcceptedList: CurrencyWithAcceptedList): CurrencyNotAcceptedDialog {
            return CurrencyNotAcceptedDialog().also { it.arguments = Bundle().also {
                // putStringArrayList takes an ArrayList, so the mapped list is copied into one.
                it.putStringArrayList(BUNDLE_CURRENCY_LIST,
                        ArrayList(currencyWithAcceptedList.acceptedList.map { it.lowerCaseName }))
                // When there is no current currency, an empty string is stored in its place.
                it.putString(BUNDLE_CURRENCY_CURRENT,
                        currencyWithAcceptedList.currency.map { it.lowerCaseName }.getOrElse { "" })
            }
            }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // mapNotNull drops names that Currency.fromName cannot resolve. If there are no arguments,
        // the list is empty.
        val acceptedCurrencies = arguments?.getStringArrayList(BUNDLE_CURRENCY_LIST)?.mapNotNull { Currency.fromName(it) } ?: emptyList()

        // If the name is missing or fromName returns null, USD is used in the message.
        val currentCurrency = arguments?.getString(BUNDLE_CURRENCY_CURRENT)?.let { Currency.fromName(it) }
                .toOption()
                .getOrElse { Currency.USD }

        // For example, two accepted currencies give "NameA, NameB" from their full-name resources.
        val strings = acceptedCurrencies.map { resources.getString(it.fullNameResId) }.joinToString(", ")

        val title = resources.getString(R.string.dialog_currency_not_accepted_title)

        // An empty list, including the case where every name failed to resolve, switches to the
        // message without a list.
        val message: String = if (acceptedCurrencies.isEmpty()) {
            resources.getString(R.string.dialog_currency_title_without_list)
        } else {
            // The joined names follow the formatted text directly, with no separator added here.
            resources.getString(R.string.dialog_currency_not_accepted_message, resources.getString(currentCurrency.fullNameResId)) + strings
        }

        // activity!! throws if the fragment is not attached when the dialog is built.
        return AlertDialog.Builder(activity!!, R.style.InfoDialog)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, { _, _ -> dismiss() })
                .setPositiveButton(android.R.string.ok, { _, _ ->
                    dismiss()
                    activity?.finish()
                })
                .create()
    }

}



/**
 * These keys link the arguments written by newInstance to the reads in onCreateDialog.
 */
private const val BUNDLE_CURRENCY_CURRENT = "bundle_currency_current"
private const val BUNDLE_CURRENCY_LIST = "bundle_currency_list"
