/*
 * Stateless dialog button listener that only dismisses its dialog, used to cancel logout.
 */
package com.qualarel.kingspay.view.settings

import android.content.DialogInterface

object LogoutCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
