/*
 * Screen in a payment flow where the user types a description for the payment whose id arrives in
 * the "payment_id" argument. setup builds a Dagger component that injects the presenter, Picasso
 * and the analytics client. onViewCreated then sends text edits and Next clicks to the presenter
 * and draws the presenter's observables into this layout and into the shared PaymentView taken
 * from the flow. handleHeaderScrolling ties the app bar's collapse and the scroll position to the
 * header's fade and scale, the payment view's progress and the Next button's elevation.
 */
package com.qualarel.kingspay.view.payment.title

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.amplitude.api.AmplitudeClient
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.BaseFragmentComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.dagger.fragment.FragmentScope
import com.qualarel.kingspay.helpers.ImageLoader
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.dpToPx
import com.qualarel.kingspay.tools.extensions.setIsEnabled
import com.qualarel.kingspay.tools.extensions.setIsVisible
import com.qualarel.kingspay.tools.extensions.stringToOption
import com.qualarel.kingspay.tools.extensions.textChanges
import com.qualarel.kingspay.util.helper.KeyboardUtils
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.ScrollOffsetListener
import com.qualarel.kingspay.view.payment.PaymentComponent
import com.qualarel.kingspay.view.payment.PaymentFlowHelper
import com.qualarel.kingspay.view.payment.PaymentResultHelper
import com.qualarel.kingspay.view.payment.PaymentStep
import com.qualarel.kingspay.view.payment.PaymentView
import com.qualarel.kingspay.view.payment.PaymentViewFactory
import com.google.android.material.appbar.AppBarLayout
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.squareup.picasso.Picasso
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_enter_title.*
import kotlinx.android.synthetic.main.fragment_enter_title.view.*
import org.funktionale.option.Option.None
import org.funktionale.option.Option.Some

class EnterTitleFragment : BaseFragment() {

    @Inject lateinit var presenter: EnterTitlePresenter
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var analytics: AmplitudeClient

    /**
     * Fragment-scoped component. It draws on PaymentComponent, which setup gets by casting the
     * activity component, so the hosting activity's component must implement PaymentComponent or
     * setup throws ClassCastException.
     */
    @FragmentScope
    @dagger.Component(modules = arrayOf(FragmentModule::class, EnterTitleModule::class, PaymentViewFactory::class), dependencies = arrayOf(PaymentComponent::class))
    interface EnterTitleComponent : BaseFragmentComponent {
        fun inject(fragment: EnterTitleFragment)
    }

    @dagger.Module
    class EnterTitleModule(private val activity: Activity, fragment: EnterTitleFragment) {
        /**
         * Read once when the module is built. The `!!` throws if the fragment was created without
         * a "payment_id" argument, which is the key newInstance writes.
         */
        val paymentId: String = fragment.arguments?.getString("payment_id")!!

        @Provides
        @FragmentScope
        fun provideRenewalTextFormatter() = object : TitleFormatter {
            override fun format(userName: String): String {
                return activity.getString(R.string.enter_title_super_user_renewal_topic, userName)
            }
        }
    }

    override fun setup(baseActivityComponent: ActivityComponent, fragmentModule: FragmentModule, savedInstanceState: Bundle?) {
        // Builds the component from the shared FragmentModule, this fragment's module and a
        // PaymentViewFactory, then injects the @Inject fields before the view is created.
        EnterTitleComponentImpl.builder()
                .setFragmentModule(fragmentModule)
                .setEnterTitleModule(EnterTitleModule(activity!!, this))
                .setPaymentViewFactory(PaymentViewFactory(activity!!))
                .setPaymentComponent(baseActivityComponent as PaymentComponent)
                .build().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_enter_title, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets the shared payment view for this step: the TITLE step is enabled, summary and
        // title are cleared and progress starts at 0. The title is filled in later by the
        // recipient name subscription.
        val paymentView = PaymentFlowHelper.getPaymentView(this)

        paymentView.setStepEnabled(PaymentStep.TITLE, true)
        paymentView.showSummary(None)
        paymentView.setBackgroundColor(ContextCompat.getColor(context!!, R.color.background_color))
        paymentView.showTitle(None)
        paymentView.setProgress(0f)

        // Errors from the Next action appear as a snackbar on the root layout, with the text built
        // by ErrorMessages from this fragment's resources.
        val errorDisplayManager = ErrorDisplayManager(listOf(
                SnackbarErrorHandler(MessageFormatter<AppError> { error ->
                    ErrorMessages.getErrorMessage(error, resources)
                }, view.enter_title_fragment_root_layout)
        ))

        // Every subscription below goes into one CompositeDisposable, which is handed to
        // destroyDisposables.
        destroyDisposables.set(CompositeDisposable(
                enter_title_fragment_edit_text.textChanges()
                        .subscribe(presenter::forDescriptionChanged),

                presenter.goToBeginObservable.subscribe {
                    // When the presenter asks to restart, the user sees a long toast and
                    // PaymentResultHelper then finishes the activity with the transaction.
                    Toast.makeText(activity!!.applicationContext, R.string.transaction_flow_something_went_wrong, Toast.LENGTH_LONG).show()
                    PaymentResultHelper.finishWithTransaction(activity!!)
                },

                presenter.initialTitle.subscribe {
                    enter_title_fragment_edit_text.setText(it)
                    // Moves the cursor to the end of the text it was given. For example, "Rent"
                    // leaves the cursor at position 4.
                    enter_title_fragment_edit_text.setSelection(
                            enter_title_fragment_edit_text.length()
                    )
                },

                presenter.topicEnabledObservable.subscribe {
                    // The presenter decides whether the description can be edited at all.
                    enter_title_fragment_edit_text
                            .setIsEnabled(it)
                },

                presenter.forDescriptionObservable.subscribe {
                    // Next is enabled only while the presenter reports the current description as
                    // acceptable.
                    fragment_enter_title_next_button
                            .isEnabled = it
                },

                fragment_enter_title_next_button
                        .debouncedClicks()
                        .subscribe {
                            // Clicks are debounced so a quick double tap does not submit twice.
                            // The outcome comes back on goNextErrorObservable or
                            // goNextSuccessObservable.
                            presenter.onNextClicked()
                        },

                presenter.goNextErrorObservable.subscribe(errorDisplayManager::showOptionError),

                presenter.goNextSuccessObservable.subscribe {
                    // On success the keyboard is hidden before the payment view closes, so it does
                    // not stay on screen over the next screen.
                    KeyboardUtils.hideKeyboard(activity)
                    paymentView.close()
                },

                presenter.getRecipientNameAndFlag().subscribe { (image, flagVisible) ->
                    ImageLoader.loadImage(picasso, fragment_enter_title_payment_header
                            .avatar, R.dimen.transaction_avatar_size, image, flagVisible)
                },

                presenter.getRecipientName().subscribe {
                    // The recipient name fills both this header and the payment view's title,
                    // replacing the None set above.
                    fragment_enter_title_payment_header
                            .title.text = it
                    paymentView.showTitle(Some(it))
                },

                presenter.getRecipientSubtitle().subscribe {
                    fragment_enter_title_payment_header
                            .subtitle.text = it
                    fragment_enter_title_payment_header
                            .subtitle
                            .setIsVisible(!it.isNullOrEmpty())
                    // The same subtitle text also goes to the payment view's subtitle.
                    paymentView.showSubtitle(it.stringToOption())
                },

                presenter.getRecipientNote().subscribe {
                    fragment_enter_title_payment_header
                            .description.text = it
                    // Like the subtitle, the note is hidden when it is null or empty.
                    fragment_enter_title_payment_header
                            .description
                            .setIsVisible(!it.isNullOrEmpty())
                },

                presenter.getAmountText().subscribe {
                    fragment_enter_title_header_amount_and_currency_text
                            .setText(it)
                }
        ))

        // Wired after the subscriptions, once the layout's views exist.
        handleHeaderScrolling(paymentView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard when the view goes away by any route, not only after a successful
        // Next.
        KeyboardUtils.hideKeyboard(activity)
    }

    private fun handleHeaderScrolling(paymentView: PaymentView) {
        // Captured by both the scroll listener and the layout change listener below, which share
        // these flags to decide the button elevation.
        var scrollEnabled = true
        var headerCollapsed = false

        // Locks the app bar expanded when the content fits without scrolling
        fun setScrollEnabled(enabled: Boolean) {
            scrollEnabled = enabled
            // The safe casts make this a no-op if the app bar's params or behavior are of another
            // type. Otherwise, dragging the app bar is allowed only while scrolling is enabled.
            fragment_enter_title_app_bar_layout
                    .layoutParams
                    .let { it as? CoordinatorLayout.LayoutParams }
                    ?.behavior
                    ?.let { it as? AppBarLayout.Behavior }
                    ?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                        override fun canDrag(appBarLayout: AppBarLayout): Boolean = enabled
                    })
            fragment_enter_title_scrollview
                    .isNestedScrollingEnabled = enabled

            // When the content fits, the app bar is expanded with animation so the header cannot
            // stay stuck collapsed.
            if (!enabled) {
                fragment_enter_title_app_bar_layout
                        .setExpanded(true, true)
            }
        }

        val scrollListener = object : ScrollOffsetListener() {
            override fun onScrollChanged(progress: Float, totalScrollRange: Int, collapseProgress: Float, scrollY: Int) {
                // Fade and shrink the header while the app bar collapses
                val alpha = Math.max(.0f, 1f - collapseProgress * 1.5f)
                // Maps alpha from 0..1 onto a scale of 0.5..1. For example, collapseProgress 0.4
                // gives alpha 0.4 and scale 0.7. Any collapseProgress of 2/3 or more gives alpha 0
                // and scale 0.5.
                val scale = alpha / 2f + .5f

                fragment_enter_title_header_content
                        .apply {
                            setAlpha(alpha)
                            scaleX = scale
                            scaleY = scale
                        }

                fragment_enter_title_header_amount_and_currency
                        .apply {
                            setAlpha(alpha)
                            scaleX = scale
                            scaleY = scale
                            // Scaling shrinks the view toward its center, so moving it up by half
                            // the lost height keeps its top edge in place. For example, height 100
                            // and scale 0.7 give a translation of -15.
                            translationY = -(1f - scale) * this.height / 2
                        }

                // Progress stays 0 until collapseProgress passes 0.7 and then rises linearly to 1.
                // For example, 0.85 gives 0.5.
                paymentView.setProgress(Math.max(.0f, collapseProgress - .7f) / .3f)

                // The app bar is lifted only when it is fully collapsed and the content is also
                // scrolled away from the top.
                fragment_enter_title_app_bar_layout
                        .setLifted(collapseProgress == 1f && scrollY > 0f)

                val elevation = dpToPx(6).toFloat()

                // The header counts as collapsed when collapseProgress is 1 and either there is no
                // scroll range or progress is 1.
                headerCollapsed = collapseProgress == 1f && (totalScrollRange == 0 || progress == 1f)

                // The button bar gets a 6dp shadow only while content can scroll beneath it and
                // the header is not collapsed.
                fragment_enter_title_next_button_layout
                        .elevation = if (scrollEnabled && !headerCollapsed) elevation else .0f
            }
        }

        fragment_enter_title_app_bar_layout
                .addOnOffsetChangedListener(scrollListener)
        fragment_enter_title_scrollview
                .setOnScrollChangeListener(scrollListener)

        // After every layout, compares the content height with the room left once the app bar's
        // scroll range is taken away. For example, content 900, scroll view 1000 and range 200
        // leave 800, so scrolling stays enabled.
        fragment_enter_title_scrollview
                .addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    val scrollViewChildHeight = fragment_enter_title_scrollview
                            .getChildAt(0)
                            .height
                    val appBarLayoutHeight = fragment_enter_title_app_bar_layout
                            .totalScrollRange
                    val scrollViewHeight = fragment_enter_title_scrollview
                            .height - appBarLayoutHeight
                    setScrollEnabled(scrollViewChildHeight > scrollViewHeight)

                    val elevation = dpToPx(6).toFloat()
                    // Repeats the listener's elevation rule, so the shadow is correct after a
                    // layout even before any scroll event arrives.
                    fragment_enter_title_next_button_layout
                            .elevation = if (scrollEnabled && !headerCollapsed) elevation else .0f
                }
    }

    companion object {

        /**
         * The only place shown that sets "payment_id", the argument EnterTitleModule requires.
         */
        fun newInstance(paymentId: String): EnterTitleFragment {
            val bundle = Bundle()
            bundle.putString("payment_id", paymentId)
            val fragment = EnterTitleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
