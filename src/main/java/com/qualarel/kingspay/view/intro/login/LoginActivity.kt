/*
 * Hosts the login screens in one container and switches among them through a named back stack.
 * Fragments reach it as a LoginParent to pick email or phone login, open SMS verification, or
 * leave for registration or home. Every screen change goes through replaceFragment, which uses the
 * current loginType as both the fragment tag and the back stack name. That is why setLoginType
 * stores the type before replacing, and why it can later find an open screen of that type by name.
 */
package com.qualarel.kingspay.view.intro.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.qualarel.kingspay.App
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.tools.extensions.getBackStackIndex
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.home.HomeActivity
import com.qualarel.kingspay.view.intro.login.with_email.LoginWithEmailFragment
import com.qualarel.kingspay.view.intro.login.with_phone_number.LoginWithPhoneNumberFragment
import com.qualarel.kingspay.view.intro.login.with_phone_number.sms_verification.PhoneVerificationFragment
import com.qualarel.kingspay.view.intro.register.RegistrationFlowActivity
import com.google.android.material.appbar.MaterialToolbar
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.kingschat.kingspay.R
import io.reactivex.disposables.CompositeDisposable

class LoginActivity : BaseActivity(), LoginParent {

    /**
     * Starts as EMAIL, so a fresh activity opens the email screen first.
     */
    private var loginType: VerificationType = VerificationType.EMAIL

    override fun build(bundle: Bundle?): ActivityComponent {
        return DaggerLoginComponent.builder()
            .setLoginModule(ActivityModule(this))
            .setAppComponent(App.getComponent(application))
            .build()
    }

    override fun setLoginType(loginType: VerificationType) {
        this.loginType = loginType
        // Return to an already opened screen of this type instead of stacking a new one
        if (supportFragmentManager.getBackStackIndex(this.loginType.name) >= 0) {
            // With flags 0, every entry above the most recent one with this name is popped and
            // that entry stays shown. For example, with the stack EMAIL, PHONE_NUMBER, choosing
            // EMAIL pops back to the email screen.
            supportFragmentManager.popBackStack(this.loginType.name, 0)
        } else {
            replaceFragment {
                when (loginType) {
                    VerificationType.PHONE_NUMBER -> LoginWithPhoneNumberFragment.newInstance()
                    VerificationType.EMAIL -> LoginWithEmailFragment.newInstance()
                }
            }
        }
    }

    /**
     * Pushed under the current loginType name, so it shares the name of the screen that opened it.
     */
    override fun openPhoneNumberVerification(phoneNumber: String) {
        replaceFragment {
            PhoneVerificationFragment.newInstance(phoneNumber)
        }
    }

    override fun showProgress() {
        // Leaves for registration and finishes this activity, so back does not return to login.
        startActivity(RegistrationFlowActivity.createIntent(this))
        finish()
    }

    override fun hideProgress() {
        // Opens home in a fresh task; the clear-task flag removes this activity with the rest of
        // the old task.
        startActivity(HomeActivity.createIntent(this).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    override fun onBackPressed() {
        // Pops while more than one screen is stacked; with one left it finishes instead of
        // emptying the container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    private fun replaceFragment(fragmentProvider: () -> Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Animates only when a screen is already shown. The last two animations play when this
        // entry is later popped.
        if (supportFragmentManager.backStackEntryCount > 0) {
            transaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
        transaction.replace(R.id.activity_login_container, fragmentProvider(), loginType.name)
        transaction.addToBackStack(loginType.name)
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_flow)
        val fragmentComponent = activityComponent as LoginComponent
        // On recreation the fragment manager restores the stacked screens itself, so adding the
        // first one again would duplicate it.
        if (savedInstanceState == null) {
            setLoginType(loginType)
        }
        // Routes the toolbar's navigation button through onBackPressed, so it follows the same
        // pop-or-finish rule.
        destroyDisposables.set(
            CompositeDisposable(
                findViewById<MaterialToolbar>(R.id.activity_login_toolbar).navigationClicks()
                    .subscribe { onBackPressed() }
            )
        )
    }

    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }
}
