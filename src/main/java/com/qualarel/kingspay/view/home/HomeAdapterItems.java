/*
 * Defines the fixed set of single-tap actions on the home screen. Each enum constant binds three
 * Android resource IDs from R: a background drawable, an icon drawable and a label string. The
 * order of values() follows declaration order, so scan, create account, then change currency.
 */
package com.qualarel.kingspay.view.home;

import com.kingschat.kingspay.R;

public final class HomeAdapterItems {

public enum InstitutionSingleActionType {

    SCAN_QR_CODE(
            R.drawable.bg_item_gradient_yellow,
            R.drawable.ic_qr,
            R.string.scan_qr_code
    ),

    OPEN_NEW_INSTITUTION(
            R.drawable.bg_item_gradient_red,
            R.drawable.ic_add,
            R.string.create_business_account
    ),

    CHANGE_CURRENCY(
            R.drawable.bg_item_gradient_lime_rounded,
            R.drawable.ic_currency,
            R.string.change_currency
    );

    /**
     * Resource IDs fixed at compile time; the getters only return them.
     */
    private final int bg;
    private final int iconDrawable;
    private final int stringResId;

    InstitutionSingleActionType(int bg, int iconDrawable, int stringResId) {
        this.bg = bg;
        this.iconDrawable = iconDrawable;
        this.stringResId = stringResId;
    }

    public final int getBg() {
        return bg;
    }

    public final int getIconDrawable() {
        return iconDrawable;
    }

    public final int getStringResId() {
        return stringResId;
    }
}
}
