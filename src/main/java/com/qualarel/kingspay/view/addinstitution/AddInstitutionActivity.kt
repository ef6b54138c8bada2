/*
 * Runs a step-by-step wizard for adding an institution, with one fragment per AddInstitutionStep
 * and a StepView and toolbar title that follow the current step. showStep is the single path for
 * changing steps: it records currentStep, then either pops back to that step's existing back-stack
 * entry or adds a new fragment. showProgress moves one step forward, and goToPreviousStep moves
 * one step back or offers to close on the first step. hideProgress opens the success screen.
 * currentStep is kept across recreation through the saved-instance bundle, and presenter.start
 * runs only on a fresh launch.
 */
package com.qualarel.kingspay.view.addinstitution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentTransaction
import com.qualarel.kingspay.App
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.tools.extensions.getBackStackIndex
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.addinstitution.contact.AddInstitutionContactFragment
import com.qualarel.kingspay.view.addinstitution.details.AddInstitutionDetailsFragment
import com.qualarel.kingspay.view.addinstitution.open.AddInstitutionStartFragment
import com.qualarel.kingspay.view.addinstitution.payment.AddInstitutionPaymentFragment
import com.qualarel.kingspay.view.addinstitution.verification.AddInstitutionVerificationFragment
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.kingschat.kingspay.R
import com.shuhart.stepview.StepView
import io.reactivex.disposables.CompositeDisposable
import java.security.InvalidParameterException
import javax.inject.Inject

class AddInstitutionActivity : BaseActivity(), AddInstitutionView {

    /**
     * Set in onCreate before the first showStep; showProgress and goToPreviousStep read it, so
     * calling them before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var currentStep: AddInstitutionStep
    /**
     * Enum declaration order is the wizard order; indexes into this list drive the StepView
     * position and the previous and next step.
     */
    private val steps = AddInstitutionStep.values().asList()

    @Inject
    lateinit var presenter: AddInstitutionPresenter

    /**
     * Close closes this activity; continue only dismisses the dialog and leaves the current step
     * shown.
     */
    private fun showCloseDialog() {
        AlertDialog.Builder(this, R.style.InfoDialog)
                .setTitle(R.string.add_institution_close_title)
                .setMessage(R.string.add_institution_close_message)
                .setPositiveButton(R.string.dialog_close) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
                .setNegativeButton(R.string.dialog_continue) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }

    override fun build(savedInstanceState: Bundle?): ActivityComponent =
            DaggerAddInstitutionComponent.builder()
                    .activityModule(ActivityModule(this))
                    .appComponent(App.getComponent(application))
                    .build()

    fun showStep(step: AddInstitutionStep) {
        currentStep = step
        findViewById<Toolbar>(IdResources.activity_add_institution_toolbar)
                .setTitle(getString(step.nameStringResId))

        findViewById<StepView>(IdResources.activity_add_institution_step_view)
                .go(steps.indexOf(step), true)

        val fm = supportFragmentManager
        // A non-negative index means the step is already on the back stack. Popping with flags 0
        // keeps that entry and removes the ones above it, so going back from PAYMENTS to DETAILS
        // shows the existing DETAILS fragment with its state instead of creating a new one.
        fm.getBackStackIndex(step.name).apply {
            if (this >= 0) fm.popBackStack(step.name, 0)
            else
                fm.beginTransaction().apply {
                    // Slide animations are used only when a fragment is already stacked; the very
                    // first fragment gets the plain open transition.
                    if (fm.backStackEntryCount > 0)
                        setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                    else
                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)

                    // An enum value not listed here makes showStep throw
                    // InvalidParameterException.
                    val fragment: BaseFragment = when (step) {
                        AddInstitutionStep.OPEN_INSTITUTION -> AddInstitutionStartFragment.newInstance()
                        AddInstitutionStep.CONTACT_INFO -> AddInstitutionContactFragment.newInstance()
                        AddInstitutionStep.DETAILS -> AddInstitutionDetailsFragment.newInstance()
                        AddInstitutionStep.PAYMENTS -> AddInstitutionPaymentFragment.newInstance()
                        AddInstitutionStep.VERIFICATION -> AddInstitutionVerificationFragment.newInstance()
                        else -> throw InvalidParameterException("Not supported AddInstitutionStep")
                    }

                    add(R.id.activity_add_institution_container, fragment)
                    // The entry is named after the step so that getBackStackIndex and popBackStack
                    // can find it later.
                    addToBackStack(step.name)
                    commit()
                }
        }
    }

    override fun showProgress() {
        // With five steps, on the last one the index is 4, and 4 + 1 = 5 is not less than 5, so
        // nothing happens.
        if (steps.indexOf(currentStep) + 1 < steps.size) {
            showStep(steps[steps.indexOf(currentStep) + 1])
        }
    }

    override fun hideProgress() {
        // finishAffinity also finishes the activities below this one that share its affinity, so
        // back from the success screen does not return to the wizard.
        startActivity(AddInstitutionSuccessActivity.createIntent(this))
        ActivityCompat.finishAffinity(this)
    }

    /**
     * Back goes through the step logic instead of the default fragment back-stack pop.
     */
    override fun onBackPressed() = goToPreviousStep()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_institution)
        (activityComponent as AddInstitutionComponent).inject(this)

        // A missing bundle or a value that is not an AddInstitutionStep falls back to the first
        // step.
        currentStep = savedInstanceState?.getSerializable("extra_step") as? AddInstitutionStep
                ?: steps[0]

        findViewById<StepView>(IdResources.activity_add_institution_step_view).let {
            it.setStepsNumber(steps.size)
        }

        // The presenter subscription must exist before presenter.start emits, because a
        // PublishSubject does not replay to later subscribers.
        destroyDisposables.set(CompositeDisposable(
                presenter.bindDocumentScans(),
                findViewById<Toolbar>(IdResources.activity_add_institution_toolbar)
                        .navigationClicks()
                        .subscribe { onBackPressed() }
        ))

        // Only a fresh launch resets the draft; recreation keeps the draft that already exists.
        if (savedInstanceState == null) presenter.start()

        // After recreation the FragmentManager has restored the back stack, so showStep pops to
        // the existing entry instead of adding a duplicate.
        showStep(currentStep)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate.
        outState.putSerializable("extra_step", currentStep)
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, AddInstitutionActivity::class.java)
    }

    fun goToPreviousStep() {
        if (steps.indexOf(currentStep) > 0) {
            showStep(steps[steps.indexOf(currentStep) - 1])
        } else {
            showCloseDialog()
        }
    }

    interface AddInstitutionComponent : ActivityComponent {
        fun inject(activity: AddInstitutionActivity)
    }

}
