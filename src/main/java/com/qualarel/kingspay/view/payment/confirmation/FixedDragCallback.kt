/*
 * Allows or blocks dragging the app bar by hand, using a flag fixed at construction.
 */
package com.qualarel.kingspay.view.payment.confirmation

import com.google.android.material.appbar.AppBarLayout

class FixedDragCallback(private val enabled: Boolean) : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout) = enabled
}
