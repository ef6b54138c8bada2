/*
 * Hosts a multi-step payment flow as a stack of fragments, one per step, with a toolbar and a step
 * indicator. The order of steps comes from the payment type's step list, minus any steps the
 * caller asked to skip. Navigation sets currentStep and then asks the presenter to open the next
 * payment screen. The subscription to that stream in onCreate then reads currentStep, and either
 * pops back to that step's existing back stack entry or adds a new fragment for it. The toolbar
 * back button and the system back button both move one step back through the same path.
 */
package com.qualarel.kingspay.view.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.qualarel.kingspay.App
import com.qualarel.kingspay.analytics.ScreensAnalytics
import com.qualarel.kingspay.analytics.currentScreen
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.tools.RandomStringGenerator
import com.qualarel.kingspay.tools.extensions.dpToPx
import com.qualarel.kingspay.tools.extensions.getBackStackIndex
import com.qualarel.kingspay.tools.extensions.menuItemClicks
import com.qualarel.kingspay.tools.extensions.setGone
import com.qualarel.kingspay.tools.extensions.setIsVisible
import com.qualarel.kingspay.tools.extensions.setVisible
import com.qualarel.kingspay.util.helper.AnalyticsLogger
import com.qualarel.kingspay.util.helper.KeyboardUtils
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.InfoDialogFragment
import com.qualarel.kingspay.view.payment.amount.AmountNumericFragment
import com.qualarel.kingspay.view.payment.code.SelectInstitutionFragment
import com.qualarel.kingspay.view.payment.confirmation.PaymentConfirmationFragment
import com.qualarel.kingspay.view.payment.title.EnterTitleFragment
import com.kingschat.kingspay.R
import com.shuhart.stepview.StepView
import com.squareup.picasso.Picasso
import io.reactivex.disposables.CompositeDisposable
import java.security.InvalidParameterException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.Pair
import org.funktionale.option.Option
import com.jakewharton.rxbinding3.appcompat.navigationClicks

/**
 * Intent extra keys. STEP also serves as the saved-state key in onSaveInstanceState, so the same
 * key holds the starting step and the restored step.
 */
private const val EXTRA_PAYMENT_ID = "payment_id"
private const val PAYMENT_TYPE = "paymentType"
private const val STEP = "payment_step"
private const val PAYMENT_STEPS_TO_SKIP = "payment_steps_to_skip"

class PaymentActivity : BaseActivity(), PaymentView {
    companion object {

        /**
         * An empty paymentId is replaced by a random string. When no starting step is given, the
         * flow starts at the first step that is not skipped, so skipping every step makes first()
         * throw. The skip list is wrapped in an ArrayList so it can go into the intent as a
         * Serializable.
         */
        fun createIntent(context: Context,
                         paymentId: String,
                         paymentType: PaymentType,
                         startingStep: PaymentStep? = null,
                         paymentStepsToSkip: List<PaymentStep> = emptyList()): Intent =
                Intent(context, PaymentActivity::class.java)
                        .putExtra(EXTRA_PAYMENT_ID, paymentId.ifEmpty { RandomStringGenerator().generate() })
                        .putExtra(PAYMENT_TYPE, paymentType)
                        .putExtra(STEP, startingStep ?: paymentType.getSteps().minus(paymentStepsToSkip).first())
                        .putExtra(PAYMENT_STEPS_TO_SKIP, ArrayList(paymentStepsToSkip))
    }

    @Inject
    lateinit var presenter: HelpMenuViewModel

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var analytics: com.amplitude.api.AmplitudeClient

    private lateinit var currentStep: PaymentStep
    private lateinit var paymentSteps: List<PaymentStep>

    /**
     * Builds the fragment for a step and logs an analytics screen event for it. Each call logs
     * again, including calls made while rebuilding earlier steps onto the back stack.
     */
    private fun createStepFragment(step: PaymentStep, paymentId: String, paymentType: PaymentType): Fragment = when (step) {
        PaymentStep.RECIPIENT_INSTITUTION -> {
            AnalyticsLogger.logAnalytics(analytics, currentScreen(ScreensAnalytics.SelectInstitution, paymentId))
            SelectInstitutionFragment.newInstance(paymentId)
        }

        PaymentStep.AMOUNT -> {
            AnalyticsLogger.logAnalytics(analytics, currentScreen(ScreensAnalytics.EnterAmount, paymentId))
            AmountNumericFragment.newInstance(paymentId)
        }

        PaymentStep.TITLE -> {
            AnalyticsLogger.logAnalytics(analytics, currentScreen(ScreensAnalytics.ConfirmRecipient, paymentId))
            EnterTitleFragment.newInstance(paymentId)
        }

        PaymentStep.CHECKOUT -> {
            AnalyticsLogger.logAnalytics(analytics, currentScreen(ScreensAnalytics.PaymentConfirmation, paymentId))
            // The second argument is true only for TRANSFER_ADD_CARD payments.
            PaymentConfirmationFragment.newInstance(paymentId, paymentType == PaymentType.TRANSFER_ADD_CARD)
        }

        else -> throw InvalidParameterException("Not supported PaymentStep")
    }

    // Puts the steps preceding the starting step on the back stack
    private fun addStepFragments(steps: List<PaymentStep>,
                                 startingStep: PaymentStep,
                                 paymentType: PaymentType,
                                 paymentId: String) {
        // Starting on the first step needs no earlier entries. startingStep must be in steps,
        // because an index of -1 would make subList throw.
        if (steps[0] == startingStep) return
        val index = steps.indexOf(startingStep)

        // Each earlier step gets its own transaction and a back stack entry named after the step.
        // This lets popBackStack(name) return to it later. For example, steps
        // [RECIPIENT_INSTITUTION, AMOUNT, TITLE, CHECKOUT] with starting step TITLE gives index 2,
        // so RECIPIENT_INSTITUTION and AMOUNT are added.
        steps.subList(0, index).forEach {
            supportFragmentManager.beginTransaction().apply {
                val intentAnimationResId = R.anim.enter_from_right
                val outAnimationResId = R.anim.exit_to_left
                val pushAnimationResId = R.anim.enter_from_left
                val popAnimationResId = R.anim.exit_to_right
                setCustomAnimations(intentAnimationResId, outAnimationResId, pushAnimationResId, popAnimationResId)
                add(R.id.payment_activity_container,
                        createStepFragment(it, paymentId, paymentType))
                addToBackStack(it.name)
                commit()
            }
        }
    }

    /**
     * Moves one place back in paymentSteps, or closes the activity on the first step. For example,
     * with the current step AMOUNT at index 1, it goes to RECIPIENT_INSTITUTION at index 0.
     */
    private fun navigateToPreviousStep() {
        KeyboardUtils.hideKeyboard(this)
        val currentStepIndex = paymentSteps.indexOf(currentStep)
        val prevStepIndex = currentStepIndex - 1
        if (prevStepIndex >= 0) {
            goToStep(paymentSteps[prevStepIndex])
        } else {
            finish()
        }
    }


    /**
     * Builds the payment component from an activity module, a PaymentActivityModule that supplies
     * the intent's payment id, and the application's app component.
     */
    override fun build(savedInstanceState: Bundle?): ActivityComponent {
        val builder = DaggerPaymentComponent.builder()
                .setAppModule(ActivityModule(this))
                .setPaymentActivityModule(PaymentActivityModule(this))
                .apply {
                    setAppComponent(App.getAppComponent(application))
                }
        return builder.build()
    }

    /**
     * Fades the toolbar title and subtitle together by the same alpha.
     */
    override fun setProgress(progress: Float) {
        findViewById<TextView>(R.id.payment_activity_toolbar_title).alpha = progress
        findViewById<TextView>(R.id.payment_activity_toolbar_subtitle).alpha = progress
    }

    override fun setBackgroundColor(color: Int) {
        findViewById<CoordinatorLayout>(R.id.payment_activity_root_layout).background = ColorDrawable(color)
    }

    /**
     * Steps that are not in paymentSteps, such as skipped ones, are ignored. currentStep must be
     * set before the presenter call, because the openNextPaymentFragment subscriber reads it to
     * choose the fragment.
     */
    fun goToStep(step: PaymentStep) {
        if (!paymentSteps.contains(step)) return
        currentStep = step
        presenter.onOpenNextPayment()
    }

    /**
     * Animates the indicator to the step's position in paymentSteps, then shows the indicator or
     * removes it from layout.
     */
    override fun setStepEnabled(step: PaymentStep, enabled: Boolean) {
        findViewById<StepView>(R.id.payment_activity_stepview).go(paymentSteps.indexOf(step), true)
        if (enabled) findViewById<StepView>(R.id.payment_activity_stepview).setVisible()
        else findViewById<StepView>(R.id.payment_activity_stepview).setGone()
    }

    /**
     * An empty Option clears the title text.
     */
    override fun showTitle(title: Option<String>) {
        findViewById<TextView>(R.id.payment_activity_toolbar_title)
                .setText(if (title.isEmpty()) "" else title.get())
    }

    override fun showSummary(content: Option<Pair<String, String>>) {
        presenter.setHelpMenuItemContent(content)
    }

    /**
     * Shows the subtitle view only when a subtitle is defined.
     */
    override fun showSubtitle(subtitle: Option<String>) {
        findViewById<TextView>(R.id.payment_activity_toolbar_subtitle)
                .setText(if (subtitle.isEmpty()) "" else subtitle.get())

        findViewById<TextView>(R.id.payment_activity_toolbar_subtitle).setIsVisible(subtitle.isDefined())
    }

    /**
     * Advances to the next step in paymentSteps. This expects a step after the current one, since
     * paymentSteps[currentStepIndex + 1] throws on the last step.
     */
    override fun close() {
        val currentStepIndex = paymentSteps.indexOf(currentStep)
        goToStep(paymentSteps[currentStepIndex + 1])
    }

    /**
     * Back goes through step navigation rather than the default fragment pop, so currentStep and
     * the indicator stay in step with the shown fragment.
     */
    override fun onBackPressed() {
        navigateToPreviousStep()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)
        (activityComponent as PaymentComponent).inject(this)
        // A step saved before recreation takes priority over the intent's starting step.
        val savedCurrentStep = savedInstanceState?.getSerializable(STEP) as? PaymentStep
        val step = savedCurrentStep ?: intent.getSerializableExtra(STEP) as PaymentStep
        currentStep = step
        val type = intent.getSerializableExtra(PAYMENT_TYPE) as PaymentType
        // Unchecked cast. createIntent always stores an ArrayList of PaymentStep under this key.
        val stepsToSkip = intent.getSerializableExtra(PAYMENT_STEPS_TO_SKIP) as List<PaymentStep>
        paymentSteps = type.getSteps().minus(stepsToSkip)

        // Earlier steps are rebuilt only on a fresh start, because after recreation the fragment
        // manager restores its own back stack.
        if (savedInstanceState == null) addStepFragments(steps = paymentSteps,
                startingStep = step,
                paymentType = type,
                paymentId = presenter.paymentId)

        // Sizes the indicator at 24dp per step. For example, 4 steps give 96dp converted to
        // pixels.
        findViewById<StepView>(R.id.payment_activity_stepview).layoutParams.width =
                paymentSteps.size * dpToPx(24)

        findViewById<StepView>(R.id.payment_activity_stepview).requestLayout()

        with(findViewById<StepView>(R.id.payment_activity_stepview)) {
            setStepsNumber(paymentSteps.size)
        }

        // All subscriptions are held in destroyDisposables, so they are tied to the activity's
        // destroy.
        destroyDisposables.set(CompositeDisposable(
                findViewById<Toolbar>(R.id.payment_activity_toolbar).navigationClicks()
                        .subscribe { navigateToPreviousStep() },
                presenter.openNextPaymentFragment
                        .subscribe { paymentId ->
                            if (supportFragmentManager.getBackStackIndex(currentStep.name) >= 0) {
                                // The step already has a back stack entry, so this is a move
                                // backwards. Flag 0 pops only the entries above it and leaves that
                                // step's fragment showing.
                                supportFragmentManager.popBackStack(currentStep.name, 0)
                            } else supportFragmentManager.beginTransaction().apply {
                                // A step that is first opened as the activity's starting step
                                // slides in. Later forward steps enter from the right.
                                val intentAnimationResId = if (currentStep != step) R.anim.enter_from_right else R.anim.slide_in
                                val outAnimationResId = R.anim.exit_to_left
                                val pushAnimationResId = R.anim.enter_from_left
                                val popAnimationResId = R.anim.exit_to_right
                                setCustomAnimations(intentAnimationResId, outAnimationResId, pushAnimationResId, popAnimationResId)
                                add(R.id.payment_activity_container,
                                        createStepFragment(currentStep, paymentId, type))
                                addToBackStack(currentStep.name)
                                commit()
                            }
                        },
                presenter.helpMenuItemVisible
                        .subscribe {
                            // Shows or hides the help item as the presenter emits visibility
                            // values.
                            findViewById<Toolbar>(R.id.payment_activity_toolbar)
                                    .menu
                                    .findItem(R.id.help)
                                    .setVisible(it)
                        },
                findViewById<Toolbar>(R.id.payment_activity_toolbar).menuItemClicks(R.id.help)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe { presenter.onHelpMenuItemClicked() }
                ,
                presenter.helpMenuItemClick
                        .subscribe {
                            // The pair's first value is the dialog title and the second is its
                            // message.
                            InfoDialogFragment
                                .newInstance(title = it.first,
                                        message = it.second,
                                        okText = getString(R.string.ok_got_it))
                                .show(supportFragmentManager, null)
                        }
        ))

    }

    /**
     * Saves the current step so onCreate can restore it in place of the intent's starting step.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(STEP, currentStep)
    }

    /**
     * Supplies the id that createIntent put in the intent to the payment component built in build.
     */
    class PaymentActivityModule(private val activity: Activity) {
        fun id(): String {
            return activity.intent.getStringExtra(EXTRA_PAYMENT_ID)
        }
    }
}
