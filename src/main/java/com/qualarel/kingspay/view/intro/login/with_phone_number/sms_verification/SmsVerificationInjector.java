/*
 * Contract for injecting a PhoneVerificationFragment; SmsVerificationComponent implements it.
 */
package com.qualarel.kingspay.view.intro.login.with_phone_number.sms_verification;

public interface SmsVerificationInjector {
    void inject(PhoneVerificationFragment fragment);
}
