/*
 * Declares the OTP screen's component, which adds injection of EnterOtpActivity to the
 * activity-level component methods.
 */
package com.qualarel.kingspay.view.payment.otp;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;

public interface OtpComponent extends ActivityComponent{
    void inject(EnterOtpActivity otpActivity);
}
