/*
 * Stateless dialog button listener that only dismisses its dialog, used to decline unlinking a
 * card.
 */
package com.qualarel.kingspay.view.settings

import android.content.DialogInterface

object NegativeDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
