/*
 * Runs the screen where the user types a new email address and confirms it with a Next button.
 * onCreate connects the views to EnterEmailPresenter through Rx streams: text changes go in, and
 * validity, success and error come back out. All of those subscriptions are held in
 * destroyDisposables. A successful update hides the keyboard and finishes the screen with
 * RESULT_OK. handleHeaderScrolling fades and shrinks the header as the app bar collapses, and it
 * turns collapsing off whenever the content already fits.
 */
package com.qualarel.kingspay.view.payment.enteremail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.qualarel.kingspay.App
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.dpToPx
import com.qualarel.kingspay.tools.extensions.setIsEnabled
import com.qualarel.kingspay.util.helper.KeyboardUtils
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.ScrollOffsetListener
import com.google.android.material.appbar.AppBarLayout
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_enter_email.*
import javax.inject.Inject
import kotlin.math.max
import com.jakewharton.rxbinding3.appcompat.navigationClicks

class EnterEmailActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, EnterEmailActivity::class.java)
    }

    /**
     * Lazy, so activity_enter_email_root is looked up on the first error, after setContentView has
     * run. Errors are shown in the root view group and as a snackbar whose text comes from the
     * resources.
     */
    private val loadErrorManager: ErrorDisplayManager<AppError> by lazy {
        ErrorDisplayManager(listOf(
                ViewGroupErrorHandler(activity_enter_email_root),
                SnackbarErrorHandler(MessageFormatter<AppError> { error -> ErrorMessages.getErrorMessage(error, this.resources) },
                        activity_enter_email_root)
        ))
    }

    interface Component : ActivityComponent {
        fun inject(activity: EnterEmailActivity)
    }

    /**
     * onCreate casts the result to Component, so the built component must implement it.
     */
    override fun build(savedInstance: Bundle?): ActivityComponent =
            EnterEmailComponentImpl.builder()
                    .setAppModule(ActivityModule(this@EnterEmailActivity))
                    .setAppComponent(App.getComponent(this@EnterEmailActivity.application))
                    .build()

    @Inject
    lateinit var presenter: EnterEmailPresenter

    /**
     * Title and subtitle always fade together.
     */
    private fun setTitleAlpha(alpha: Float) {
        activity_enter_email_toolbar_title.alpha = alpha
        activity_enter_email_toolbar_subtitle.alpha = alpha
    }

    /**
     * collapsed and scrollEnabled are captured locals shared by the offset listener and the layout
     * listener. Both listeners use them to decide the Next button's elevation.
     */
    private fun handleHeaderScrolling() {
        var collapsed = false
        var scrollEnabled = true

        // Header collapsing is only allowed while the content does not fit on the screen
        val handleScrollEnabled = { enable: Boolean ->
            scrollEnabled = enable
            ((activity_enter_email_app_bar_layout.layoutParams as? CoordinatorLayout.LayoutParams)
                    ?.behavior as? AppBarLayout.Behavior)
                    ?.setDragCallback(ScrollCallback(enable))
            activity_enter_email_scrollview.isNestedScrollingEnabled = enable
            if (!enable) {
                // When dragging is turned off, the header is expanded again so it is not left
                // collapsed with no way to drag it back.
                activity_enter_email_app_bar_layout.setExpanded(true, true)
            }
        }

        // The same object listens to both the app bar offset and the scroll view.
        val offsetListener = object : ScrollOffsetListener() {
            override fun onScrollChanged(rawScroll: Float, rawScrollOffset: Int, scroll: Float, maxScroll: Int) {
                // scroll 0 gives alpha 1 and scale 1, and scroll 0.4 gives alpha 0.4 and scale
                // 0.7. From scroll 2/3 upward, alpha is 0 and scale bottoms out at 0.5.
                val alpha = max(0f, 1f - 1.5f * scroll)
                val scale = alpha / 2 + 0.5f

                activity_enter_email_header_content.alpha = alpha
                activity_enter_email_header_content.scaleX = scale
                activity_enter_email_header_content.scaleY = scale

                // The title stays hidden until scroll passes 0.7 and then fades in linearly, so
                // 0.85 gives 0.5 and 1 gives 1.
                val titleAlpha = max(0f, scroll - 0.7f) / 0.3f
                setTitleAlpha(titleAlpha)

                // Lifted only when the header is fully collapsed and the content below has
                // scrolled further.
                activity_enter_email_app_bar_layout.setLifted(scroll == 1f && rawScrollOffset > 0)

                collapsed = scroll == 1f && (rawScrollOffset == 0 || rawScroll == 1f)

                // A 6dp shadow is shown only while scrolling is allowed and the header is not
                // collapsed.
                activity_enter_email_next_button_layout.elevation = if (!scrollEnabled || collapsed) 0f else dpToPx(6).toFloat()
            }
        }

        activity_enter_email_app_bar_layout.addOnOffsetChangedListener(offsetListener)
        activity_enter_email_scrollview.setOnScrollChangeListener(offsetListener)
        // Visible height is the scroll view height minus the app bar's scroll range. For example,
        // a 1000px view with a 300px range leaves 700px, so 1200px of content enables collapsing
        // while 600px disables it.
        activity_enter_email_scrollview.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val contentHeight = activity_enter_email_scrollview.getChildAt(0).height
            val scrollViewHeight = activity_enter_email_scrollview.height - activity_enter_email_app_bar_layout.totalScrollRange
            handleScrollEnabled(contentHeight > scrollViewHeight)
            // Recomputed here because a layout pass can flip scrollEnabled without any scroll
            // event.
            activity_enter_email_next_button_layout.elevation = if (!scrollEnabled || collapsed) 0f else dpToPx(6).toFloat()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before injection and before any synthetic view reference resolves.
        setContentView(R.layout.activity_enter_email)
        (activityComponent as Component).inject(this@EnterEmailActivity)

        destroyDisposables.set(
                CompositeDisposable(
                        this.presenter.emailNameValid.subscribe {
                            // Next is enabled only while the presenter reports that the text
                            // matches the email pattern.
                            activity_enter_email_next.setIsEnabled(it)
                        },
                        activity_enter_email_toolbar.navigationClicks().subscribe {
                            // Keyboard hidden before finish so it does not linger over the
                            // previous screen.
                            KeyboardUtils.hideKeyboard(this@EnterEmailActivity)
                            finish()
                        },
                        activity_enter_email_next.debouncedClicks().subscribe {
                            // Debounced clicks keep rapid taps from queueing several submits.
                            this.presenter.submitNextClick()
                            KeyboardUtils.hideKeyboard(this)
                        },
                        activity_enter_email_edit.textChangesObservable
                                .subscribe(this.presenter::setUpdateEmailName),
                        this.presenter.updateSuccess.subscribe {
                            KeyboardUtils.hideKeyboard(this)
                            // RESULT_OK tells the caller that the email was updated.
                            setResult(Activity.RESULT_OK)
                            finish()
                        },
                        this.presenter.updateError.subscribe(loadErrorManager::showOptionError)
                ))

        // Header starts expanded, so the toolbar title begins invisible until scrolling reveals
        // it.
        setTitleAlpha(0f)
        handleHeaderScrolling()
    }
}
