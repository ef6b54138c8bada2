package com.qualarel.kingspay.model;

import com.qualarel.kingspay.util.view.ViewRatio;
import com.kingschat.kingspay.R;

import functional.core.result.ErrorResult;
import functional.core.result.ErrorResults;

public enum DocumentType {
    /**
     * Each type pairs an icon, a label and an optional capture ratio.
     */
    NATIONAL_ID(
            R.drawable.ic_scan,
            R.string.add_institution_national_identity_card,
            ErrorResults.of(ViewRatio.RATIO_3_TO_2_ADJUST_HEIGHT)
    ),
    DRIVER_LICENSE(
            R.drawable.ic_driver,
            R.string.add_institution_national_drivers_licence,
            ErrorResults.of(ViewRatio.RATIO_3_TO_2_ADJUST_HEIGHT)
    ),
    /**
     * PASSPORT carries an empty option, so no capture ratio is set for it; callers must handle the
     * absent case.
     */
    PASSPORT(
            R.drawable.ic_plane,
            R.string.add_institution_national_identity_passport,
            ErrorResult.Companion.empty()
    );

    private final int imageRes;
    private final int textRes;
    private final ErrorResult<ViewRatio> captureRatioOption;

    public final ErrorResult<ViewRatio> getCaptureRatioOption() {
        return this.captureRatioOption;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final int getTextRes() {
        return this.textRes;
    }

    DocumentType(int imageRes, int textRes, ErrorResult<? extends ViewRatio> captureRatioOption) {
        this.imageRes = imageRes;
        this.textRes = textRes;
        // This is an unchecked cast that lets the covariant argument be stored under the field's
        // exact type.
        this.captureRatioOption = (ErrorResult<ViewRatio>) captureRatioOption;
    }
}
