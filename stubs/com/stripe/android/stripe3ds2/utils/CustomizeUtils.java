// Stand-in for stripe-3ds2-android's CustomizeUtils: applies a UiCustomization to views.
package com.stripe.android.stripe3ds2.utils;

import android.widget.ProgressBar;

import com.stripe.android.stripe3ds2.init.ui.UiCustomization;

public final class CustomizeUtils {

    private CustomizeUtils() {
    }

    /** The stand-in's UiCustomization has no accent colour, so the progress bar keeps its theme colour. */
    public static void applyProgressBarColor(ProgressBar progressBar, UiCustomization uiCustomization) {
    }
}
