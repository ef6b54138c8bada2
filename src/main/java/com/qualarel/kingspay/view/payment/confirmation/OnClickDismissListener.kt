/*
 * Shared dialog button listener that dismisses the dialog whichever button was pressed.
 */
package com.qualarel.kingspay.view.payment.confirmation

import android.content.DialogInterface

object OnClickDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
