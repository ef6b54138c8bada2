/*
 * Upload status shown to the user. Each state bundles a message string, a text colour and a status
 * icon resource, so the view can render one state from a single value.
 */
package com.qualarel.kingspay.model;

import com.kingschat.kingspay.R;

public enum UploadDocumentState {
    /**
     * The argument order is message, colour, icon, matching the constructor. For example, SUCCESS
     * shows the success text in green with the small green check mark.
     */
    SUCCESS(R.string.add_institution_your_upload_success, R.color.green_success, R.drawable.ic_check_mark_small_green),
    LOADING(R.string.add_institution_your_upload_loading, R.color.primary_color, R.drawable.ic_loader),
    ERROR(R.string.add_institution_your_upload_error, R.color.error_color, R.drawable.ic_warning_small_red);

    /**
     * All three fields are resource ids, not resolved strings or colours.
     */
    private final int messageRes;
    private final int textColorRes;
    private final int statusIconRes;

    public final int getMessageRes() {
        return this.messageRes;
    }

    public final int getStatusIconRes() {
        return this.statusIconRes;
    }

    public final int getTextColorRes() {
        return this.textColorRes;
    }

    UploadDocumentState(int messageRes, int textColorRes, int statusIconRes) {
        this.messageRes = messageRes;
        this.textColorRes = textColorRes;
        this.statusIconRes = statusIconRes;
    }
}
