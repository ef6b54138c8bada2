package com.qualarel.kingspay.view.payment.enteremail

import com.google.android.material.appbar.AppBarLayout

// Allows or blocks dragging the app bar
class ScrollCallback(private val enabled: Boolean) : AppBarLayout.Behavior.DragCallback() {
    /**
     * Returns the flag fixed at construction. A new callback is installed each time scrolling is
     * toggled.
     */
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return enabled
    }
}
