/*
 * Hosts the registration wizard: every step is a fragment whose back-stack entry and tag are the
 * step's name, and the step order comes from the shared RegistrationFlowState in the component.
 * Fragments report progress through the RegistrationFlowParent callbacks, which advance the state
 * and then call showStep. Both back paths, the system back button and the toolbar navigation icon,
 * go through goBack, which moves the state first and then pops the fragment stack to match. The
 * component must be assigned in onCreate before any callback or subscription touches the state.
 */
package com.qualarel.kingspay.view.intro.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.qualarel.kingspay.App
import com.qualarel.kingspay.tools.extensions.getBackStackIndex
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.home.HomeActivity
import com.qualarel.kingspay.view.intro.login.LoginActivity
import com.qualarel.kingspay.view.intro.login.VerificationType
import com.qualarel.kingspay.view.intro.register.component.SmsVerificationFragment
import com.qualarel.kingspay.view.intro.register.confirm_email.ConfirmEmailFragment
import com.qualarel.kingspay.view.intro.register.password.DetailsFragment
import com.qualarel.kingspay.view.intro.register.phone.FinishFragment
import com.qualarel.kingspay.view.intro.register.use_phone.UsePhoneNumberFragment
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.kingschat.kingspay.R
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_registration_flow.*

class RegistrationFlowActivity : BaseActivity(), RegistrationFlowParent {

    // Assigned in onCreate by casting activityComponent, so any callback that runs before then
    // would fail on the uninitialized property.
    private lateinit var component: RegisterProvisions

    override fun build(savedInstanceState: Bundle?): ActivityComponent {
        return RegisterComponent.builder()
            .setModule(ActivityModule(this))
            .setArguments(RegisterArguments(savedInstanceState))
            .setAppComponent(App.getAppComponent(application))
            .build()
    }

    // The state switches to the chosen flow's step list and restarts at its first step. Choosing
    // PHONE_NUMBER, for example, shows USE_PHONE_NUMBER.
    override fun onVerificationTypeChosen(type: VerificationType) {
        component.fillInformation.setVerificationType(type)
        showStep(component.fillInformation.currentStep)
    }

    // Advances only when the current flow has a later step. At the last step nothing happens.
    override fun showEmailConfirmation() {
        val nextStep = component.fillInformation.getNextStep()
        if (nextStep.isDefined()) {
            showStep(nextStep.get())
        }
    }

    override fun showPhoneNumberEntry() {
        startActivity(LoginActivity.createIntent(this))
        finish()
    }

    // finishAffinity closes this activity and the others below it in the task, so back from home
    // does not return into registration.
    override fun showRemainingInformation() {
        startActivity(HomeActivity.createIntent(this))
        androidx.core.app.ActivityCompat.finishAffinity(this)
    }

    // Replaces the default fragment pop so the tracked step stays in sync with the visible
    // fragment.
    override fun onBackPressed() {
        goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration_flow)
        component = activityComponent as RegisterProvisions

        // Once per creation, the trigger shows whatever step the state holds, including one
        // restored from a saved Bundle.
        destroyDisposables.set(
            CompositeDisposable(
                component.emailStep
                    .initObservable
                    .subscribe { showStep(component.fillInformation.currentStep) },
                activity_register_toolbar
                    .navigationClicks()
                    .subscribe {
                        goBack()
                    }
            )
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        component.fillInformation.saveState(outState)
    }

    // If the current step is the first in its list, or is not in the list, the activity closes.
    // Otherwise the state steps back and the stack is popped down to that step's entry, keeping
    // that entry.
    fun goBack() {
        val previousStep = component.fillInformation.getPreviousStep()
        if (previousStep.isEmpty()) {
            finish()
        } else {
            val step = previousStep.get()
            component.fillInformation.currentStep = step
            // Flag 0 pops only the entries above the named one, so the previous step's fragment
            // becomes visible again.
            supportFragmentManager.popBackStack(step.name, 0)
        }
    }

    fun showStep(step: RegistrationStep) {
        component.fillInformation.currentStep = step

        val manager = supportFragmentManager

        // If the step already has a back-stack entry, for example after the fragment manager
        // restored its stack, the code pops back to that entry instead of adding a duplicate.
        val foundIndex = manager.getBackStackIndex(component.fillInformation.currentStep.name)
        if (foundIndex >= 0) {
            manager.popBackStack(component.fillInformation.currentStep.name, 0)
        } else {
            val transaction = manager.beginTransaction()

            // Slide animations are used between steps. The first fragment gets the standard open
            // transition because nothing exists to slide away from.
            if (manager.backStackEntryCount > 0) {
                transaction.setCustomAnimations(
                    R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_left, R.anim.exit_to_right
                )
            } else {
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            }

            val fragment: BaseFragment = when (step) {
                RegistrationStep.USE_EMAIL -> DetailsFragment.newInstance()
                RegistrationStep.CONFIRM_EMAIL -> ConfirmEmailFragment.create()
                RegistrationStep.USE_PHONE_NUMBER -> UsePhoneNumberFragment.create()
                RegistrationStep.CONFIRM_WITH_SMS -> SmsVerificationFragment.create()
                RegistrationStep.FILL_REMAINING_INFORMATION -> FinishFragment.newInstance()
            }
            transaction.replace(
                R.id.activity_register_container,
                fragment,
                component.fillInformation.currentStep.name
            )

            // The entry name matches the fragment tag, which lets goBack and the lookup above find
            // this step by name.
            transaction.addToBackStack(component.fillInformation.currentStep.name)
            transaction.commit()
        }
    }

    companion object {

        fun createIntent(context: Context): Intent = Intent(context, RegistrationFlowActivity::class.java)
    }
}
