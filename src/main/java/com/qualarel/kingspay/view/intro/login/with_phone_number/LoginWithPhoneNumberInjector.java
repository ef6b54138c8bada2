/*
 * Contract for filling a LoginWithPhoneNumberFragment's dependencies;
 * LoginWithPhoneNumberComponent implements it.
 */
package com.qualarel.kingspay.view.intro.login.with_phone_number;

public interface LoginWithPhoneNumberInjector {
    void inject(LoginWithPhoneNumberFragment fragment);
}
