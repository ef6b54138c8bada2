// Stand-in for stripe-3ds2-android's generated StripeProgressViewLayoutBinding: the progress view (brand logo above a spinner), built in code so it needs no layout resource.
package com.stripe.android.stripe3ds2.databinding;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public final class StripeProgressViewLayoutBinding {

    private final LinearLayout rootView;
    public final ImageView brandLogo;
    public final ProgressBar progressBar;

    private StripeProgressViewLayoutBinding(LinearLayout rootView, ImageView brandLogo, ProgressBar progressBar) {
        this.rootView = rootView;
        this.brandLogo = brandLogo;
        this.progressBar = progressBar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only this one-argument inflate exists here; generated view bindings also offer inflate with
     * a parent and attach flag, and bind(View).
     */
    public static StripeProgressViewLayoutBinding inflate(LayoutInflater inflater) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView brandLogo = new ImageView(inflater.getContext());
        brandLogo.setVisibility(View.GONE);
        root.addView(brandLogo, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ProgressBar progressBar = new ProgressBar(inflater.getContext());
        progressBar.setIndeterminate(true);
        root.addView(progressBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new StripeProgressViewLayoutBinding(root, brandLogo, progressBar);
    }
}
