/*
 * Screen for confirming an SMS code during phone-number login, built on the shared SMS
 * verification base fragment. The factory stores the number in the arguments, and
 * PhoneVerificationModule reads it back when setup builds the Dagger component and injects this
 * fragment. Verification-type changes and completion are forwarded to the login flow parent.
 */
package com.qualarel.kingspay.view.intro.login.with_phone_number.sms_verification

import android.os.Bundle
import android.view.View
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.view.intro.base.BaseSmsVerificationFragment
import com.qualarel.kingspay.view.intro.login.LoginComponent
import com.qualarel.kingspay.view.intro.login.VerificationType
import com.qualarel.kingspay.view.intro.login.getLoginFlowParent
import com.google.android.material.button.MaterialButton
import com.kingschat.kingspay.R

class PhoneVerificationFragment : BaseSmsVerificationFragment() {

    companion object Factory {
        /**
         * Use this instead of the constructor. The "phoneNumber" key must match the key
         * PhoneVerificationModule reads, or the presenter receives an empty number.
         */
        fun newInstance(phoneNumber: String): PhoneVerificationFragment {
            val fragment = PhoneVerificationFragment()
            val bundle = Bundle()
            bundle.putString("phoneNumber", phoneNumber)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Does nothing when the view is null or the button is not found.
     */
    private fun setFinishButtonText() {
        view?.findViewById<MaterialButton>(IdResources.fragment_verify_sms_next)?.text = getString(R.string.finish)
    }

    /**
     * The cast means this fragment works only inside an activity whose component is a
     * LoginComponent; any other component throws ClassCastException.
     */
    override fun setup(baseActivityComponent: ActivityComponent, fragmentModule: FragmentModule, bundle: Bundle?) {
        SmsVerificationComponent.builder()
                .setLoginComponent(baseActivityComponent as LoginComponent)
                .setUnusedModule(fragmentModule)
                .setViewModule(PhoneVerificationModule(this))
                .build()
                .inject(this)
    }

    override fun showVerificationType(verificationType: VerificationType) {
        getLoginFlowParent().setLoginType(verificationType)
    }

    override fun onVerificationCompleted() {
        getLoginFlowParent().hideProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so view is already set and the lookup can find the
        // button.
        setFinishButtonText()
    }
}
