/*
 * Merges scroll state from a NestedScrollView and a collapsing AppBarLayout into one callback. One
 * instance is registered as scroll, offset and layout listener. Each event updates its share of
 * the cached state and then reports all four values, so subclasses get the latest state of both
 * sources.
 */
package com.qualarel.kingspay.view

import android.view.View
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class ScrollOffsetListener : NestedScrollView.OnScrollChangeListener, AppBarLayout.OnOffsetChangedListener, View.OnLayoutChangeListener {

    private var scrollOffset: Int = 0
    private var totalScrollRange: Int = 0

    private var fractionOffset: Float = 0f
    private var fractionScrollable: Float = 0f

    override fun onScrollChange(scrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val child: View = scrollView.getChildAt(scrollView.childCount - 1)
        // The scroll range is how far the last child's bottom lies past the visible height; e.g.
        // bottom 1500 and height 1000 give 500, so scrollY 250 gives 0.5.
        val diff = child.bottom - scrollView.height
        totalScrollRange = diff
        fractionScrollable = if (totalScrollRange == 0) 0f else scrollY / totalScrollRange.toFloat()

        onScrollChanged(fractionScrollable, totalScrollRange, fractionOffset, scrollOffset)
    }

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (view is NestedScrollView) {
            val child: View = view.getChildAt(view.childCount - 1)
            val diff = child.bottom - view.height
            totalScrollRange = diff

        } else if (view is AppBarLayout) {
            // This stores the app bar's full collapse range, not its current offset; the fraction
            // changes only in onOffsetChanged.
            scrollOffset = view.totalScrollRange

        }
        onScrollChanged(fractionScrollable, totalScrollRange, fractionOffset, scrollOffset)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val position = abs(verticalOffset)
        scrollOffset = appBarLayout.totalScrollRange

        // verticalOffset is zero or negative while collapsing; e.g. -150 with range 300 gives 0.5.
        fractionOffset = if (scrollOffset == 0) 0f else position / scrollOffset.toFloat()

        onScrollChanged(fractionScrollable, totalScrollRange, fractionOffset, scrollOffset)
    }

    abstract fun onScrollChanged(fractionScroll: Float, offsetTotal: Int, totalFractionScroll: Float, totalOffsetTotal: Int)
}
