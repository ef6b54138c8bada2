/*
 * Lists the add-institution steps in declaration order, each paired with the string resource id
 * for its displayed name, which getNameStringResId returns.
 */
package com.qualarel.kingspay.view.addinstitution;

import com.kingschat.kingspay.R;

public enum AddInstitutionStep {
    OPEN_INSTITUTION(R.string.open_institution),
    DETAILS(R.string.details),
    CONTACT_INFO(R.string.contact_info),
    PAYMENTS(R.string.payments),
    VERIFICATION(R.string.verification);

    private final int nameStringResId;

    AddInstitutionStep(int nameStringResId) {
        this.nameStringResId = nameStringResId;
    }

    public final int getNameStringResId() {
        return nameStringResId;
    }
}
