// Stand-in for shuhart's StepView (com.shuhart.stepview), which is not served here: a row of step dots marking the current and the passed steps.
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class StepView extends LinearLayout {

    private static final int DOT_DP = 8;
    private static final int COLOR_DONE = 0xFF3F51B5;
    private static final int COLOR_CURRENT = 0xFF3F51B5;
    private static final int COLOR_NEXT = 0xFFBDBDBD;

    private int currentStep = 0;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows the given number of steps, the first one current.
     */
    public void setStepsNumber(int stepsNumber) {
        removeAllViews();
        final int size = Math.round(DOT_DP * getResources().getDisplayMetrics().density);
        for (int i = 0; i < stepsNumber; i++) {
            final View dot = new View(getContext());
            final LayoutParams params = new LayoutParams(0, size, 1f);
            params.gravity = Gravity.CENTER_VERTICAL;
            dot.setLayoutParams(params);
            addView(dot);
        }
        currentStep = 0;
        update();
    }

    /**
     * Makes the given step current; the steps before it are shown as done. Steps outside the
     * range are ignored. The change is shown at once, animate or not.
     */
    public void go(int step, boolean animate) {
        if (step < 0 || step >= getChildCount()) {
            return;
        }
        currentStep = step;
        update();
    }

    private void update() {
        for (int i = 0; i < getChildCount(); i++) {
            final View dot = getChildAt(i);
            dot.setSelected(i == currentStep);
            dot.setActivated(i < currentStep);
            final GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i < currentStep ? COLOR_DONE : i == currentStep ? COLOR_CURRENT : COLOR_NEXT);
            dot.setBackground(shape);
            dot.setAlpha(i == currentStep ? 1f : 0.7f);
        }
    }
}
