/*
 * Identity document kinds offered for upload. Each carries a drawable, a label string resource and
 * an optional capture aspect ratio. NATIONAL_ID and DRIVER_LICENSE use a 3:2 ratio that adjusts
 * height. PASSPORT has an empty Option, so callers must handle the no-ratio case.
 */
package com.qualarel.kingspay.model;

import com.qualarel.kingspay.util.view.ViewRatio;
import com.kingschat.kingspay.R;

import org.funktionale.option.Option;
import org.funktionale.option.Option.Some;

public enum DocumentType {
    NATIONAL_ID(
            R.drawable.ic_scan,
            R.string.add_institution_national_identity_card,
            new Some<>(ViewRatio.RATIO_3_TO_2_ADJUST_HEIGHT)
    ),
    DRIVER_LICENSE(
            R.drawable.ic_driver,
            R.string.add_institution_national_drivers_licence,
            new Some<>(ViewRatio.RATIO_3_TO_2_ADJUST_HEIGHT)
    ),
    /**
     * Option.empty() marks that no capture ratio is set for passports.
     */
    PASSPORT(
            R.drawable.ic_plane,
            R.string.add_institution_national_identity_passport,
            Option.empty()
    );

    private final int imageRes;
    private final int textRes;
    /**
     * Either Some with a ViewRatio or empty. Callers read it through getCaptureRatioOption.
     */
    private final Option<ViewRatio> captureRatioOption;

    public final Option<ViewRatio> getCaptureRatioOption() {
        return this.captureRatioOption;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final int getTextRes() {
        return this.textRes;
    }

    /**
     * Arguments go in the order image, text, ratio, so new constants must list the drawable before
     * the string.
     */
    DocumentType(int imageRes, int textRes, Option<? extends ViewRatio> captureRatioOption) {
        this.imageRes = imageRes;
        this.textRes = textRes;
        this.captureRatioOption = (Option<ViewRatio>) captureRatioOption;
    }
}
