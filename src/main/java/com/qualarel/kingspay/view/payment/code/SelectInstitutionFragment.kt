/*
 * Runs the institution-selection step of a payment flow. Text typed in the search field goes to
 * the presenter, and the presenter's item stream fills the list. Scrolling the list can ask the
 * presenter for more items, and an event from the presenter closes the step. Dagger injection
 * happens inside onViewCreated, so the injected fields can only be used after that call. The
 * collapsing header is pinned open while an info panel or empty-list panel is shown, and made
 * scrollable again when the panel is dismissed.
 */
package com.qualarel.kingspay.view.payment.code

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.amplitude.api.AmplitudeClient
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.tools.extensions.setGone
import com.qualarel.kingspay.tools.extensions.setVisible
import com.qualarel.kingspay.tools.extensions.shouldLoadMoreOnScroll
import com.qualarel.kingspay.tools.extensions.textChanges
import com.qualarel.kingspay.tools.rx.ManagersConsumer
import com.qualarel.kingspay.util.helper.KeyboardUtils
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.payment.PaymentComponent
import com.qualarel.kingspay.view.payment.PaymentFlowHelper
import com.qualarel.kingspay.view.payment.PaymentStep
import com.qualarel.kingspay.view.payment.PaymentView
import com.qualarel.kingspay.view.payment.searchinstitution.InstitutionAdapterDelegate
import com.qualarel.kingspay.view.payment.searchinstitution.ProgressItemDelegate
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.InfoError
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.NoItemsError
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.TypedDismissableHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_select_institution.*
import org.funktionale.option.Option

/**
 * Holds no search or paging state of its own; the presenter does that work and the fragment binds
 * views to the presenter's streams.
 */
class SelectInstitutionFragment : BaseFragment() {

    @Inject
    lateinit var presenter: SelectInstitutionPresenter

    /**
     * Filled by createAdapter in PaymentArgs, which builds it from the institution and
     * progress-item delegates.
     */
    @Inject
    lateinit var adapter: ManagersConsumer

    @Inject
    lateinit var analytics: AmplitudeClient

    /**
     * When expanded is true, the collapsing toolbar scrolls away, stops at its collapsed height
     * and snaps. When it is false, the app bar is opened and scroll flags are cleared, so the
     * header stays fixed. requestLayout is needed because changing scroll flags alone does not
     * relayout the toolbar.
     */
    private fun setLayoutExpanded(expanded: Boolean) {
        if (expanded) {
            val layoutParams = enter_code_fragment_collapsingtoolbarlayout.layoutParams as AppBarLayout.LayoutParams

            layoutParams.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        } else {
            // The app bar is opened before scrolling is turned off, so it cannot stay stuck in a
            // half-collapsed state.
            enter_code_fragment_appbarlayout.setExpanded(true, true)

            (enter_code_fragment_collapsingtoolbarlayout.layoutParams as AppBarLayout.LayoutParams)
                    .apply {
                        scrollFlags = 0
                    }
        }
        enter_code_fragment_collapsingtoolbarlayout.requestLayout()
    }

    // Shrinks the code input header towards the toolbar height while the app bar collapses.
    private fun createOffsetListener(): AppBarLayout.OnOffsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
        // Example: with totalScrollRange 200 and verticalOffset -100, percentage is 0.5. With a
        // toolbar 56 high and a layout 224 high, positionScale is 0.75, scale is 0.625 and
        // translationY is 42. At full collapse the scale reaches 0.25, which is the
        // toolbar-to-layout ratio.
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            val totalScrollRange = appBarLayout.totalScrollRange
            val percentage = when (totalScrollRange) {
                // An app bar that cannot scroll reports a range of 0; this branch keeps the
                // division below from running on it.
                0 -> 0.0f
                else -> Math.abs(verticalOffset).toFloat() / totalScrollRange.toFloat()
            }

            val positionScale = 1.0f - enter_code_toolbar.height.toFloat() / enter_code_layout.height.toFloat()

            val scale = 1.0f - percentage * positionScale

            enter_code_layout.scaleY = scale
            enter_code_layout.scaleX = scale
            // translationY works out to height × (1 − scale) / 2, which is half the height lost to
            // scaling.
            enter_code_layout.translationY = percentage * ((enter_code_layout.height * positionScale) / 2.0f)
        }
    }

    /**
     * Casting the activity component to PaymentComponent throws ClassCastException if the host
     * activity's component is not one. PaymentArgs is bound to this fragment so that it can read
     * the fragment's arguments.
     */
    override fun setup(baseActivityComponent: ActivityComponent, fragmentModule: FragmentModule, savedInstanceState: Bundle?) {
        val component: SelectInstitutionComponent = DaggerSelectInstitutionComponent.builder()
            .appDependency(fragmentModule)
            .module(PaymentArgs(this))
            .appComponent(baseActivityComponent as PaymentComponent)
            .build()
        // Fills presenter, adapter and analytics; none of them may be read before this line.
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_select_institution, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard that onViewCreated opened, so it does not stay up after the step
        // closes.
        KeyboardUtils.hideKeyboard(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before any use of presenter or adapter below.
        setup((activity as BaseActivity).activityComponent, FragmentModule(this), savedInstanceState)

        // The bound reference errorManager.value::showOptionError in the subscriptions below reads
        // value right away. So these handlers are built during onViewCreated, while the synthetic
        // views exist.
        val errorManager: Lazy<ErrorDisplayManager<AppError>> = lazy {
            ErrorDisplayManager(listOf(
                    ViewGroupErrorHandler(
                            enter_code_fragment_error_layout
                    ),
                    TypedDismissableHandler(InfoError::class.java) {
                        // The header is pinned open before the info panel slides in. The returned
                        // Dismissible reverses both steps.
                        setLayoutExpanded(false)
                        TransitionManager.beginDelayedTransition(enter_code_fragment_info_layout, Slide(Gravity.BOTTOM))
                        enter_code_fragment_info.setVisible()
                        object : TypedDismissableHandler.Dismissible {
                            override fun dismiss() {
                                setLayoutExpanded(true)
                                TransitionManager.beginDelayedTransition(enter_code_fragment_info_layout, Slide(Gravity.BOTTOM))
                                enter_code_fragment_info.setGone()
                            }
                        }
                    },
                    TypedDismissableHandler(NoItemsError::class.java) {
                        setLayoutExpanded(false)
                        enter_code_fragment_empty_text.text = getString(R.string.search_institution_empty_list_description)
                        enter_code_fragment_empty_layout.setVisible()
                        object : TypedDismissableHandler.Dismissible {
                            override fun dismiss() {
                                setLayoutExpanded(true)
                                enter_code_fragment_empty_layout.setGone()
                            }
                        }
                    },
                    SnackbarErrorHandler(
                            textErrorHandler = object : MessageFormatter<AppError> {
                                // Turns an AppError into text through ErrorMessages, using this
                                // fragment's resources.
                                override fun format(error: AppError): String = ErrorMessages.getErrorMessage(error, resources)
                            },
                            view = enter_code_fragment_root_layout
                    )
            ))
        }

        // Built for update-data errors and has no handlers for InfoError or NoItemsError. Those
        // types therefore never open the info or empty-list panels through this manager.
        val updateDataErrorManager: Lazy<ErrorDisplayManager<AppError>> = lazy {
            ErrorDisplayManager(listOf(
                    ViewGroupErrorHandler(
                            enter_code_fragment_error_layout
                    ),
                    SnackbarErrorHandler(
                            textErrorHandler = object : MessageFormatter<AppError> {
                                override fun format(error: AppError): String = ErrorMessages.getErrorMessage(error, resources)
                            },
                            view = enter_code_fragment_root_layout
                    )
            ))
        }

        val paymentView: PaymentView = PaymentFlowHelper.getPaymentView(this)
        // Turns off the recipient-institution step in the host's step control while this screen is
        // showing.
        paymentView.setStepEnabled(PaymentStep.RECIPIENT_INSTITUTION, false)
        paymentView.showSummary(
                Option.Some(
                        Pair(
                                getString(R.string.select_institution_help_dialog_title),
                                getString(R.string.select_institution_help_dialog_message)
                        )
                )
        )
        // context!! throws if the fragment is not attached, which cannot happen inside
        // onViewCreated.
        paymentView.setBackgroundColor(ContextCompat.getColor(context!!, R.color.background_color))
        paymentView.showTitle(Option.Some(getString(R.string.transfer_to_institution)))

        paymentView.showSubtitle(Option.None)
        paymentView.setProgress(1.0f)

        enter_code_fragment_recycler_view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        enter_code_fragment_recycler_view.adapter = adapter

        // All streams share one CompositeDisposable, so disposing it stops the search, paging,
        // error and navigation subscriptions together.
        destroyDisposables.set(CompositeDisposable(
                presenter.adapterItemsObservable.subscribe(adapter),
                enter_code_edit_text.textChanges().subscribe(presenter::searchRecipient),
                presenter.recipientObservable
                        .subscribe(presenter::onRecipientSelected),
                enter_code_fragment_recycler_view
                        .scrollEvents()
                        .filter { it.view.shouldLoadMoreOnScroll() }
                        .subscribe { presenter.loadMore() },
                presenter.errorObservable.subscribe(errorManager.value::showOptionError),
                presenter.connectLoadMore(),
                presenter.goToNextStepObservable.subscribe {
                    // The keyboard is hidden before the payment view closes, so it does not stay
                    // open over the next screen.
                    KeyboardUtils.hideKeyboard(activity)
                    paymentView.close()
                },
                presenter.updateDataErrorObservable.subscribe(updateDataErrorManager.value::showOptionError)
        ))

        // Attached after the views are laid out for the first time. The listener reads view
        // heights on every offset change.
        enter_code_fragment_appbarlayout.addOnOffsetChangedListener(createOffsetListener())

        enter_code_edit_text.requestFocus()
        // Focus is requested first, so the keyboard opens for the search field.
        KeyboardUtils.showKeyboard(enter_code_edit_text, activity)

    }

    /**
     * A Dagger module that supplies the payment id, a fixed enabled flag and the list adapter to
     * the component built in setup.
     */
    @Module
    inner class PaymentArgs(private val fragment: Fragment) {
        /**
         * The !! throws NullPointerException when the fragment has no payment_id argument.
         * Creating it through newInstance sets that argument.
         */
        @get:Provides
        val paymentId
                : String = fragment.arguments?.getString(PAYMENT_ID_TAG)!!

        @get:Provides
        val enabled: Boolean = true

        /**
         * The delegates are passed in the order institution first, progress item second.
         */
        @Provides
        fun createAdapter(
                institutionHolderManager: InstitutionAdapterDelegate,
                progressHolderManager: ProgressItemDelegate
        ): ManagersConsumer = ManagersConsumer(
                listOf(
                        institutionHolderManager,
                        progressHolderManager
                )
        )
    }

    companion object {
        private const val PAYMENT_ID_TAG = "payment_id"

        /**
         * Puts paymentId in the arguments under PAYMENT_ID_TAG, where PaymentArgs reads it back
         * during injection.
         */
        fun newInstance(
                paymentId: String
        ): Fragment {
            val args = Bundle()
            args.putString(PAYMENT_ID_TAG, paymentId)
            return SelectInstitutionFragment().apply {
                arguments = args
            }
        }
    }
}
