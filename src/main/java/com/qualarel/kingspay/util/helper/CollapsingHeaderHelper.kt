package com.qualarel.kingspay.util.helper

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.qualarel.kingspay.tools.extensions.dpToPx
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Keeps the header's size, fade and scroll lock tied to the current layout and collapse state.
 * Each listener added here stays on its view.
 */
fun setup(headerContentView: View,
          headerImageView: View,
          headerAppBarLayout: AppBarLayout,
          headerToolbarView: Toolbar,
          bottomLayout: View,
          scrollView: NestedScrollView) {

    // toolbar height follows half of the header content height
    headerContentView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        headerToolbarView.layoutParams.height = headerContentView.height / 2
    }

    // update scroll view bottom margin according to bottom layout height
    bottomLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        scrollView.layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).apply {
                // The margin is the bottom layout's height plus 16dp, so the scroll content ends
                // above that layout.
                bottomMargin = bottomLayout.height + dpToPx(16)
            }
        }
    }

    // verticalOffset runs from 0 when fully expanded to -totalScrollRange when fully collapsed.
    headerAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        val totalScrollRange = headerAppBarLayout.totalScrollRange.toFloat()
        // factor is 0 when expanded and 1 when collapsed. A zero scroll range would divide by
        // zero, so it counts as expanded.
        val factor = if (totalScrollRange != 0f) abs(verticalOffset).toFloat() / totalScrollRange else 0f
        val scrollFactor = 1 - factor

        (0.5f + (scrollFactor / 2)).let { scale ->
            headerContentView.apply {
                // Scale goes from 1 to 0.5. At half collapsed, factor is 0.5, scrollFactor is 0.5
                // and scale is 0.75.
                scaleX = scale
                scaleY = scale
                // Scaling is around the centre pivot, which pulls the top edge down by (1 - scale)
                // * height / 2. This translation matches that shift, e.g. 0.125 * height at scale
                // 0.75.
                translationY = (1 - scale) * height / 2f
            }
        }

        // The image fades and shrinks to nothing at full collapse. It also slides down by its full
        // height times the collapse factor.
        headerImageView.apply {
            alpha = scrollFactor
            scaleX = scrollFactor
            scaleY = scrollFactor
            translationY = (1 - scrollFactor) * headerImageView.height.toFloat()
        }
    })

    // This runs on every layout of the scroll view. The drag callback and nested scrolling flag
    // are reapplied each time.
    scrollView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        // Height of the scrollView's content
        val childHeight = scrollView.getChildAt(0).height
        // Scrollable viewport height (the part of the scrollView that is visible)
        val scrollViewHeight = scrollView.height
        // Collapsing toolbar scroll height
        val appBarHeight = headerAppBarLayout.totalScrollRange
        // Scrolling stays enabled only while the content does not fit in the visible area
        val isContentScrollable = childHeight > scrollViewHeight - appBarHeight
        // Example: content 800, viewport 1000, app bar range 300. Since 800 > 700, scrolling stays
        // on.
        updateScrollState(isContentScrollable, headerAppBarLayout, scrollView)
    }
}

object CollapsingHeaderHelper {
    fun setup(headerContent: View,
              headerImage: View,
              appBarLayout: AppBarLayout,
              toolbar: Toolbar,
              bottomLayout: View,
              scrollView: NestedScrollView) =
            com.qualarel.kingspay.util.helper.setup(headerContent, headerImage, appBarLayout, toolbar, bottomLayout, scrollView)
}

/**
 * Updates the scroll behavior based on whether the content is scrollable.
 * If content is not scrollable, expands and locks the collapsing toolbar.
 */
fun updateScrollState(isContentScrollable: Boolean, appBarLayout: AppBarLayout, scrollView: NestedScrollView) {
    // Delegates unchanged, so enabled here means the content is scrollable.
    applyScrollLock(isContentScrollable, appBarLayout, scrollView)
}

/**
 * Controls whether scrolling is allowed for both the collapsing toolbar and the scrollView.
 * Expands the toolbar and blocks dragging it when scrolling is not allowed.
 */
private fun applyScrollLock(enabled: Boolean, appBarLayout: AppBarLayout, scrollView: NestedScrollView) {
    // If the app bar is not inside a CoordinatorLayout with an AppBarLayout.Behavior, drag locking
    // is skipped. The nested-scrolling flag and expansion still apply.
    val params = appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams
    val behavior = params?.behavior as? AppBarLayout.Behavior

    // Replaces any earlier drag callback. enabled is captured at call time.
    behavior?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean = enabled
    })

    scrollView.isNestedScrollingEnabled = enabled

    if (!enabled) {
        // When locked, the bar is animated back to fully expanded, so no part of the header stays
        // collapsed.
        appBarLayout.setExpanded(true, true)
    }
}
