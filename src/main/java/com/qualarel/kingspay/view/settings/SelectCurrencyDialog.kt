/*
 * Currencies travel in the arguments only as their lowercase names: newInstance writes them, and
 * onCreateDialog maps them back to Currency values each time the dialog is built and preselects
 * the stored current one. Tapping a row reports that currency through selectionListener and
 * dismisses the dialog. The Cancel button, like any other cancel of the dialog, ends in onCancel,
 * which reports onSelectionCancelled instead.
 */
package com.qualarel.kingspay.view.settings

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.util.CurrencyWithAcceptedList
import com.kingschat.kingspay.R
import org.funktionale.option.getOrElse

/**
 * Lets the user pick one of the accepted currencies; all currencies when the list is empty.
 * Build instances through newInstance so the choices outlive recreation of the fragment. The
 * choice goes to the listener set with setListener, else to the target fragment, else to the
 * host activity, whichever implements SelectCurrencyListener.
 */
class SelectCurrencyDialog : DialogFragment() {

    interface SelectCurrencyListener {
        fun onCurrencySelected(currency: Currency)

        fun onSelectionCancelled()
    }

    private var listener: SelectCurrencyListener? = null

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setListener(listener: SelectCurrencyListener): SelectCurrencyDialog {
        this.listener = listener
        return this
    }

    /**
     * The type bound lets the compiler accept only fragments that also implement
     * SelectCurrencyListener; the request code 0 is not read here.
     */
    fun <T> setTarget(fragment: T): SelectCurrencyDialog where T : Fragment, T : SelectCurrencyListener {
        @Suppress("DEPRECATION")
        setTargetFragment(fragment, 0)
        return this
    }

    /**
     * Resolved again on every call and never cached, so a listener set after the dialog was
     * created is still reached.
     */
    private fun selectionListener(): SelectCurrencyListener? =
            listener ?: (@Suppress("DEPRECATION") targetFragment as? SelectCurrencyListener)
            ?: activity as? SelectCurrencyListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Names that Currency.fromName does not recognise are dropped; if none remain, for example
        // when every stored name is unknown, every Currency value is offered.
        val currencies = arguments?.getStringArrayList(BUNDLE_CURRENCY_LIST)
                ?.mapNotNull { Currency.fromName(it) }
                ?.takeIf { it.isNotEmpty() }
                ?: Currency.values().toList()
        val current = Currency.fromName(arguments?.getString(BUNDLE_CURRENCY_CURRENT))

        val names = currencies
                .map { "${it.name} - ${resources.getString(it.fullNameResId)}" }
                .toTypedArray()

        // indexOf gives -1 when current is null or not among the offered currencies, and a checked
        // index of -1 leaves every row unchecked.
        return AlertDialog.Builder(requireActivity(), R.style.InfoDialog)
                .setTitle(R.string.change_currency)
                .setSingleChoiceItems(names, currencies.indexOf(current)) { _, which ->
                    selectionListener()?.onCurrencySelected(currencies[which])
                    // dismiss, not cancel, so onCancel does not also report a cancellation after a
                    // pick.
                    dismiss()
                }
                .setNegativeButton(android.R.string.cancel) { _, _ -> dialog?.cancel() }
                .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        selectionListener()?.onSelectionCancelled()
    }

    companion object {

        fun newInstance(currencyWithAcceptedList: CurrencyWithAcceptedList): SelectCurrencyDialog {
            return SelectCurrencyDialog().also {
                it.arguments = Bundle().also {
                    it.putStringArrayList(BUNDLE_CURRENCY_LIST,
                            ArrayList(currencyWithAcceptedList.acceptedList.map { it.lowerCaseName }))
                    it.putString(BUNDLE_CURRENCY_CURRENT,
                            currencyWithAcceptedList.currency.map { it.lowerCaseName }.getOrElse { "" })
                }
            }
        }
    }
}

private const val BUNDLE_CURRENCY_CURRENT = "bundle_currency_current"
private const val BUNDLE_CURRENCY_LIST = "bundle_currency_list"
