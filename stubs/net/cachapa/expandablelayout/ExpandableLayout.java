// Stand-in for cachapa's ExpandableLayout (net.cachapa.expandablelayout), which is not served here: a FrameLayout whose height opens and closes.
package net.cachapa.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Starts collapsed. Its height is its content's height times the expansion fraction (0 to 1).
 */
public class ExpandableLayout extends FrameLayout {

    public interface OnExpansionUpdateListener {
        /**
         * state: 0 collapsed, 1 collapsing, 2 expanding, 3 expanded.
         */
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private static final int COLLAPSED = 0;
    private static final int COLLAPSING = 1;
    private static final int EXPANDING = 2;
    private static final int EXPANDED = 3;
    private static final long DURATION_MS = 300;

    /**
     * The layout starts collapsed and reads no XML attributes, while the library's layout reads
     * el_expanded, el_duration and el_parallax from its attributes.
     */
    private float expansion = 0f;
    private int state = COLLAPSED;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Expands when collapsed or collapsing, collapses otherwise, animated.
     */
    public void toggle() {
        final boolean expanding = state == COLLAPSED || state == COLLAPSING;
        animateTo(expanding ? 1f : 0f);
    }

    private void animateTo(final float target) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (expansion == target) {
            setExpansion(target, target == 1f ? EXPANDED : COLLAPSED);
            return;
        }
        final int movingState = target == 1f ? EXPANDING : COLLAPSING;
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(expansion, target);
        valueAnimator.setDuration(DURATION_MS);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setExpansion((Float) animation.getAnimatedValue(), movingState);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    setExpansion(target, target == 1f ? EXPANDED : COLLAPSED);
                }
            }
        });
        animator = valueAnimator;
        valueAnimator.start();
    }

    /**
     * This stub never changes the view's visibility. The library's setExpansion makes the layout
     * GONE when collapsed and VISIBLE in every other state.
     */
    private void setExpansion(float fraction, int newState) {
        if (expansion == fraction && state == newState) {
            return;
        }
        expansion = fraction;
        state = newState;
        if (listener != null) {
            listener.onExpansionUpdate(fraction, newState);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int height = Math.round(getMeasuredHeight() * expansion);
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
