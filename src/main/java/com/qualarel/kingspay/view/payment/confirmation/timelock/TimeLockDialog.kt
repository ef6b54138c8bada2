/*
 * Shows a modal alert dialog telling the user that an action is locked for a duration. The seconds
 * are turned into a count and a plural unit, and that text is formatted into the description. The
 * title and action button take their text from the given resource ids. The got-it button only
 * dismisses the dialog, while the action button runs the callback first and then dismisses.
 */
package com.qualarel.kingspay.view.payment.confirmation.timelock

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.tools.extensions.toDurationText
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.kingschat.kingspay.R

class TimeLockDialog(
    private val seconds: Long,
    private @StringRes val titleRes: Int,
    private @StringRes val descriptionRes: Int,
    private @StringRes val actionRes: Int,
    private val onActionClicked: () -> Unit,
) : DialogFragment() {

    private var viewCache: HashMap<Int, View>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The pair holds a count and a plurals resource id; the count both picks the plural form
        // and fills its placeholder below.
        val (time, unitRes) = seconds.toDurationText()
        val duration = resources.getQuantityString(unitRes, time, time)
        // The view has no parent, because the AlertDialog receives it through setView.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_time_lock, null, false)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .create()

        view.findViewById<MaterialTextView>(IdResources.dialog_time_lock_title)
            .apply { text = view.resources.getText(titleRes) }
        view.findViewById<MaterialTextView>(IdResources.dialog_time_lock_description)
            .apply { text = view.resources.getString(descriptionRes, duration) }
        view.findViewById<MaterialButton>(IdResources.dialog_time_lock_action)
            .apply { text = view.resources.getText(actionRes) }

        view.findViewById<MaterialButton>(IdResources.dialog_time_lock_got_it)
            .setOnClickListener {
                dialog.dismiss()
            }
        view.findViewById<MaterialButton>(IdResources.dialog_time_lock_action)
            .setOnClickListener {
                // The callback runs while the dialog is still showing.
                onActionClicked()
                dialog.dismiss()
            }

        dialog.create()
        return dialog
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
