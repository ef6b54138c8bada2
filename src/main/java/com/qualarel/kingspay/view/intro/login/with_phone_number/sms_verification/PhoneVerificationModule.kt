/*
 * Dagger module that binds PhoneVerificationPresenter as the BaseSmsVerificationPresenter and
 * supplies the phone number from the fragment's arguments, or an empty string when it is absent.
 */
package com.qualarel.kingspay.view.intro.login.with_phone_number.sms_verification

import com.qualarel.kingspay.view.intro.base.BaseSmsVerificationPresenter
import dagger.Module
import dagger.Provides

@Module
class PhoneVerificationModule(private val fragment: PhoneVerificationFragment) {

    @Provides
    fun providePresenter(impl: PhoneVerificationPresenter): BaseSmsVerificationPresenter {
        return impl
    }

    @Provides
    fun phoneNumber() = fragment.arguments?.getString("phoneNumber") ?: ""
}
