/*
 * Hosts the SMS code step of registration. It injects its dependencies through a registration
 * component and hands the base fragment's outcomes to the registration flow parent, either
 * switching the verification type or moving on to email confirmation.
 */
package com.qualarel.kingspay.view.intro.register.component

import android.os.Bundle
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.view.intro.base.BaseSmsVerificationFragment
import com.qualarel.kingspay.view.intro.login.VerificationType
import com.qualarel.kingspay.view.intro.register.RegisterProvisions
import com.qualarel.kingspay.view.intro.register.getRegistrationFlowParent

internal class SmsVerificationFragment : BaseSmsVerificationFragment() {
    companion object {
        fun create(): SmsVerificationFragment {
            return SmsVerificationFragment()
        }
    }

    /**
     * The activity component must implement RegisterProvisions; if it does not, the cast throws
     * ClassCastException before injection runs.
     */
    override fun setup(baseActivityComponent: ActivityComponent,
                       fragmentModule: FragmentModule,
                       savedInstanceState: Bundle?) {
        RegisterComponentImpl.builder()
                .module(fragmentModule)
                .registerComponent(baseActivityComponent as RegisterProvisions)
                .build()
                .inject(this)
    }

    override fun showVerificationType(verificationType: VerificationType) {
        getRegistrationFlowParent().onVerificationTypeChosen(verificationType)
    }

    /**
     * Once the code is accepted, registration continues at email confirmation.
     */
    override fun onVerificationCompleted() {
        getRegistrationFlowParent().showEmailConfirmation()
    }
}
