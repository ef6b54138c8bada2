/*
 * Shows the unified-payments option as a row in the same item_select_card layout used for saved
 * cards, and handles a timed lock on it. While item.lockTimeOption holds a value, the row is
 * dimmed, cannot be clicked, is tinted with the failure colour and shows a countdown. When the
 * countdown completes, the row unlocks and the tint fades out. onBind sets the starting state, and
 * createDisposable wires clicks, the checkbox and the timer. applyLockState switches clickability
 * and text, and animateLockColors fades the colours between the two looks.
 */
package com.qualarel.kingspay.view.payment.card

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.tools.extensions.animateColorChanges
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.formatElapsed
import com.qualarel.kingspay.tools.extensions.getDrawableCompat
import com.qualarel.kingspay.tools.extensions.getSelectableItemBackgroundRes
import com.qualarel.kingspay.tools.extensions.toCountdownTimer
import com.qualarel.kingspay.tools.extensions.onlyDefined
import com.qualarel.kingspay.tools.extensions.toLocalTime
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.kingschat.kingspay.R
import com.jacekmarchwicki.universaladapter.ViewHolderManager
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.TimeZone

class UnifiedPaymentHolderManager(private val uiScheduler: Scheduler) : ViewHolderManager {
    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): Holder {
        val view = inflater.inflate(R.layout.item_select_card, parent, false)
        return Holder(view)
    }

    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean = baseAdapterItem is PaymentListItem.UnifiedPaymentItem

    inner class Holder(private val view: View) : BaseItemViewHolder<PaymentListItem.UnifiedPaymentItem>(view) {
        // Background (from, to) colors: fades the failure tint out when available, in otherwise
        private fun lockColors(available: Boolean) =  (ContextCompat.getColor(view.context, R.color.failure_bg_transparent) to
                ContextCompat.getColor(view.context, android.R.color.transparent))
                .let {
                    // Example: available=false gives (transparent, failure_bg_transparent), so the
                    // fade runs toward the failure tint. available=true gives the reverse pair.
                    if(!available) it.copy(
                            first = it.second,
                            second = it.first
                    )
                    else it
                }

        /**
         * Fades the row background, the description text and the timer text toward the look for
         * the given state. Text ends at text_color_secondary when available and at
         * failure_text_color when locked. Each text starts from its current colour rather than a
         * fixed one.
         */
        private fun animateLockColors(available: Boolean) {
            val endTextColor = ContextCompat.getColor(
                    view.context,
                    if (available) R.color.text_color_secondary else R.color.failure_text_color
            )
            val (colorFrom, colorTo) = lockColors(available)
            val itemAnim = view.animateColorChanges(
                    from = colorFrom,
                    to = colorTo
            ) { c ->
                setBackgroundColor(c)
            }
            // The background fade ends on a plain colour. Once the row is unlocked, the themed
            // selectableItemBackground is put back to restore touch feedback. A locked row keeps
            // the failure colour the fade ended on.
            itemAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    if (available) {
                        view.setBackgroundResource(
                                view.context.theme.getSelectableItemBackgroundRes(android.R.attr.selectableItemBackground)
                        )
                    }
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }

            })
            val itemDescAnim = view.findViewById<TextView>(IdResources.item_select_card_description)
                    .animateColorChanges(
                            from = view.findViewById<TextView>(IdResources.item_select_card_description).currentTextColor,
                            to = endTextColor) { c ->
                        setTextColor(c)
                    }
            val itemTimerAnim = view.findViewById<TextView>(IdResources.item_select_card_timer)
                    .animateColorChanges(
                            from = view.findViewById<TextView>(IdResources.item_select_card_timer).currentTextColor,
                            to = endTextColor) { c ->
                        setTextColor(c)
                    }
            // The three animations are started together and run independently.
            itemAnim.start()
            itemDescAnim.start()
            itemTimerAnim.start()
        }

        /**
         * Switches the non-animated parts of the lock look: dimming, whether the row and its
         * checkbox take clicks and focus, the description text, and the timer's visibility.
         */
        private fun applyLockState(available: Boolean) {
            // Android multiplies a child's alpha by its parent's. When the row is locked, the name
            // and icon therefore render at about 0.49, while the rest of the row shows at 0.7.
            val alpha = if (available) 1f else .7f
            view.alpha = alpha
            view.findViewById<TextView>(IdResources.item_select_card_name)
                    .alpha = alpha
            view.findViewById<ImageView>(IdResources.item_select_card_icon)
                    .alpha = alpha
            view.isClickable = available
            view.isFocusable = available
            view.findViewById<CheckBox>(IdResources.item_select_card_checkbox)
                    .isClickable = available
            view.findViewById<CheckBox>(IdResources.item_select_card_checkbox)
                    .isFocusable = available
            view.findViewById<TextView>(IdResources.item_select_card_description)
                    .text = view.context.getString(if (available) R.string.unified_payments_description else R.string.unified_payments_description_failed)
            // The timer shows only while the row is locked. isGone also frees the space the timer
            // takes.
            view.findViewById<TextView>(IdResources.item_select_card_timer).isGone = available
        }

        /**
         * All three subscriptions end with one dispose. The box is ticked only when the emitted id
         * equals item.id and the item has no lock time, so a locked row never shows as chosen even
         * if its id is emitted.
         */
        override fun createDisposable(item: PaymentListItem.UnifiedPaymentItem): Disposable =
                CompositeDisposable(
                        view.debouncedClicks().subscribe { item.emitCheckedId() },
                        item.checkedCardIdObservable
                                .map { it == item.id && item.lockTimeOption.isEmpty() }
                                .observeOn(uiScheduler)
                                .subscribe { view.findViewById<CheckBox>(IdResources.item_select_card_checkbox).isChecked = it },
                        Single.fromCallable { item.lockTimeOption }
                                .toObservable()
                                .onlyDefined()
                                .map {
                                    // toLocalTime is given the GMT zone, and its result feeds
                                    // toCountdownTimer. observeOn moves the ticks to uiScheduler
                                    // before each one is written to the timer text through
                                    // formatElapsed.
                                    it.toLocalTime(TimeZone.getTimeZone("GMT"))
                                }
                                .toCountdownTimer
                                .observeOn(uiScheduler)
                                .doOnComplete {
                                    // Countdown finished: unlock the item if it was locked
                                    item.lockTimeOption.map {
                                        // The lock state switches first, so the row is clickable
                                        // and its description is reset before the colours fade
                                        // from the failure tint to transparent.
                                        applyLockState(true)
                                        animateLockColors(true)
                                    }
                                }
                                .subscribe {
                                    view.findViewById<TextView>(IdResources.item_select_card_timer)
                                            .text = it.formatElapsed()
                                }
                )

        /**
         * The name and icon are fixed for this row; only the lock state depends on the item.
         */
        override fun onBind(item: PaymentListItem.UnifiedPaymentItem) {
            view.findViewById<TextView>(IdResources.item_select_card_name)
                    .text = view.context.getString(R.string.unified_payments)
            view.findViewById<ImageView>(IdResources.item_select_card_icon)
                    .setImageDrawable(view.context.getDrawableCompat(R.drawable.ic_unified_payments))
            val isAvailable = item.lockTimeOption.isEmpty()
            applyLockState(isAvailable)
            // Only a locked row animates on bind, fading the failure tint in from transparent. An
            // available row skips the animation entirely.
            if (!isAvailable)
                animateLockColors(isAvailable)
        }
    }
}
