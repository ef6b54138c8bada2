/*
 * Alert dialog with a message, an optional title and one button that dismisses it. newInstance
 * stores the texts in the fragment arguments, onCreate reads them back into fields, and
 * onCreateDialog builds the dialog from those fields. Because arguments are kept, the texts
 * survive recreation.
 */
package com.qualarel.kingspay.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.kingschat.kingspay.R

class InfoDialogFragment : DialogFragment() {
    companion object {
        private const val EXTRAS_TITLE = "extras_title"
        private const val EXTRAS_MSG = "extras_msg"
        private const val EXTRAS_OK = "extras_oktext"

        fun newInstance(title: String?,
                        message: String,
                        okText: String): DialogFragment {
            return InfoDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRAS_TITLE, title)
                    putString(EXTRAS_MSG, message)
                    putString(EXTRAS_OK, okText)
                }
            }
        }
    }

    private lateinit var mMsg: String
    private lateinit var mOkText: String
    private var mTitle: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity!!
        val builder = AlertDialog
                .Builder(activity, R.style.InfoDialog)
                .setMessage(mMsg)
                .setPositiveButton(mOkText) { dialog, _ -> dialog.dismiss() }
        // The title is optional; when it is null, no title is set.
        mTitle?.let { builder.setTitle(it) }
        return builder.create().apply { show() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments!!.apply {
            // Message and button text are required, and a missing one throws here, while a missing
            // title only leaves mTitle null.
            mMsg = getString(EXTRAS_MSG)!!
            mOkText = getString(EXTRAS_OK)!!
            mTitle = getString(EXTRAS_TITLE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
