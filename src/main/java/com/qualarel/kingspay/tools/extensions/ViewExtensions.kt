/*
 * Small helpers for Android views: unit conversion, colour and drawable lookup, colour animation,
 * visibility setters, and Rx streams of clicks and text built on the shared mapper objects. The
 * scroll check tells a list when it is near its end.
 */
package com.qualarel.kingspay.tools.extensions

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.appcompat.itemClicks
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.visibility
import com.jakewharton.rxbinding3.widget.queryTextChangeEvents
import com.jakewharton.rxbinding3.widget.textChangeEvents
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * Uses the system display density rather than a context's, and truncates toward zero: 3 dp at
 * density 2.625 gives 7.875, returned as 7.
 */
fun dpToPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

inline fun Context.contextColor(@ColorRes color: Int) : Int {
    return ContextCompat.getColor(this, color)
}

// The attribute argument is not used; selectableItemBackground is always resolved.
fun Resources.Theme.getSelectableItemBackgroundRes(attr: Int, resolveRefs: Boolean = true) : Int {
    val tv = TypedValue()
    resolveAttribute(android.R.attr.selectableItemBackground, tv, resolveRefs)
    return tv.resourceId
}

/**
 * Interpolates between the two ARGB colours and passes each frame's colour to onUpdate, with the
 * view as receiver. The animator is returned unstarted, so the caller must call start().
 */
fun <T : View> T.animateColorChanges(@ColorInt from: Int, @ColorInt to:Int, duration: Long = 300, onUpdate: T.(Int) -> Unit): ValueAnimator {

    return ValueAnimator.ofArgb(from, to).apply {
        this.duration = duration
        addUpdateListener {
            this@animateColorChanges.onUpdate(this.animatedValue as Int)
        }
    }
}

/**
 * throttleFirst passes the first click and drops every further click within the next 500 ms.
 */
fun View.debouncedClicks(): Observable<Unit> = this.clicks()
    .throttleFirst(500, TimeUnit.MILLISECONDS)

fun SearchView.queryTextChanges(): Observable<String> = this.queryTextChangeEvents()
    .map(SearchQueryMapper)

fun TextView.textChanges(): Observable<String> = this.textChangeEvents()
    .map(TextChangeMapper)

/**
 * Only clicks on the item with the given id get through.
 */
fun Toolbar.menuItemClicks(menuItemId: Int): Observable<Unit> = itemClicks()
    .filter {
        it.itemId == menuItemId
    }
    .toUnit()

fun View.setIsEnabled(enabled: Boolean) {
    this.isEnabled = enabled
}

/**
 * Requires a LinearLayoutManager, or the cast throws. With positions 10 to 20 visible, the count
 * is 10, so 20 + 25 = 45: true for 40 items, false for 50. A null adapter counts as zero items,
 * which gives true.
 */
fun RecyclerView.shouldLoadMoreOnScroll(): Boolean {
    val layoutManager = this.layoutManager as LinearLayoutManager
    val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
    if (firstItemPosition == RecyclerView.NO_POSITION) return false
    val lastItemPosition = layoutManager.findLastVisibleItemPosition()
    if (lastItemPosition == RecyclerView.NO_POSITION) return false
    val visibleItemCount: Int = lastItemPosition - firstItemPosition
    val totalItemCount: Int = adapter?.itemCount ?: 0

    return lastItemPosition + visibleItemCount * 2.5 >= totalItemCount
}

internal fun Context.getDrawableCompat(@DrawableRes res: Int) = ContextCompat.getDrawable(this, res)

fun View.setVisible() {
    this.visibility = View.VISIBLE
}

fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.setGone() {
    this.visibility = View.GONE
}

fun View.setIsVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The returned consumer shows the view on true and sets it to GONE on false.
 */
internal fun View.visibility(): Consumer<in Boolean> {
    return visibility(View.GONE)
}
